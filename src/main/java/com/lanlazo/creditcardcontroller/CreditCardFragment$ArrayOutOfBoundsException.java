package com.lanlazo.creditcardcontroller;

public class CreditCardFragment$ArrayOutOfBoundsException extends RuntimeException{

}
