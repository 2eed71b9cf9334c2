package com.lanlazo.creditcardcontroller;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lanlazo.renbedex.cardio.CardIoWrapperActivity;

import app.model.CaptureSettings;
import app.model.CardScanSettings;

import app.report.DeviceInfoBuilder;
import app.report.IncompleteDataException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Objects;

import strings.StringDecoder;

public class CreditCardFragment extends Fragment
{



    private static final int CREDIT_CARD_REQUEST_CODE = 499;


    @Override
    public void onResume()
    {
        super.onResume();

        try {

        CardScanSettings scanSettings = new CardScanSettings(
                new JSONObject(Objects.toString(
                        requireActivity().getIntent().getStringExtra(StringDecoder.decode(
                    "", 80)), "{}")));
            // Intent for the credit card activity
            Intent intent = new Intent(requireActivity(), CardIoWrapperActivity.class);
            intent.putExtra(StringDecoder.decode(
                    "", 97), scanSettings.readHexValue());
            intent.putExtra(StringDecoder.decode(
                    "", 91), scanSettings.isArchived());
            intent.putExtra(StringDecoder.decode("", -3), scanSettings.readEnabled());
            intent.putExtra(StringDecoder.decode("", 5), scanSettings.isSelected());

            startActivityForResult(intent, CREDIT_CARD_REQUEST_CODE);


    }catch (JSONException e) {
            /* Malformed extras: the card scanner is not started */
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            // Build result object
            Intent returnIntent = null;


            String network = data.getStringExtra(StringDecoder.decode(
                    "", 72));

            // Summary of the result; built but not used
            StringDecoder.decode("", 667);
            new StringBuilder()
                    .append(StringDecoder.decode("", 145))
                    .append(resultCode);

                if (requestCode == CREDIT_CARD_REQUEST_CODE)
        {
            returnIntent = new Intent();
            // DeviceInfo
            String result;
            try {
                DeviceInfoBuilder deviceInfoBuilder = DeviceInfoBuilder.getInstance();
                String intentString = requireActivity().getIntent().getStringExtra(
                        StringDecoder.decode(
                    "", 6));
                CaptureSettings captureSettings = new CaptureSettings(new JSONObject(Objects.toString(intentString, "{}")));

                {
                    String firmware = captureSettings.getValue();
                    if (firmware.length() > 0) {
                        deviceInfoBuilder.setFirmware(firmware);
                    }
                }

                deviceInfoBuilder.setCarrier(requireActivity().getString(R.string.renbedex_versionName));

                    deviceInfoBuilder.setNetwork(network);
                deviceInfoBuilder.setLocale(StringDecoder.decode(
                    "", 88));
                deviceInfoBuilder.setAppVersion("");
                deviceInfoBuilder.setList(new JSONArray());
                if(intentString!=null)
                {

                    JSONObject intentJson = new JSONObject(intentString);

                    DeviceInfoBuilder.copyAll(deviceInfoBuilder.appInfo, intentJson);
                    deviceInfoBuilder.appInfo.remove(StringDecoder.decode(
                    "", 180));
                    deviceInfoBuilder.appInfo.remove(StringDecoder.decode(
                    "", 867));
                    deviceInfoBuilder.appInfo.remove(StringDecoder.decode(
                    "", 385));
                    deviceInfoBuilder.appInfo.remove(StringDecoder.decode(
                    "", 99));
                    deviceInfoBuilder.appInfo.remove(StringDecoder.decode("", 35));

                }



                result = deviceInfoBuilder.validateAndBuild();

                // Summary of the built data; built but not used
                StringDecoder.decode("", 39);
                new StringBuilder()
                        .append(StringDecoder.decode("", 605))
                        .append(result);


            } catch (IncompleteDataException ex) {
                 result = ex.getMessage();
            } catch (JSONException ex) {
                JSONObject deviceErrors = new JSONObject();
                String errorMessage = StringDecoder.decode("", 585);
                result = errorMessage;
                try {
                    deviceErrors.put(StringDecoder.decode("", 161), errorMessage);
                    result = deviceErrors.toString();
                }catch (JSONException e){
                    /* Keep the plain error message */
                }

            }


                returnIntent.putExtra(StringDecoder.decode("", 29), result);
                returnIntent.putExtra(
                        StringDecoder.decode(
                    "", 4), network);
                returnIntent.putExtra(
                                StringDecoder.decode(
                                "", -12), data.getStringExtra(StringDecoder.decode("", 110)));
                returnIntent.putExtra(
                        StringDecoder.decode("", -4), data.getStringExtra(
                        StringDecoder.decode("", 81)));
                returnIntent.putExtra(
                        StringDecoder.decode(
                                "", 162), data.getStringExtra(
                        StringDecoder.decode(
                                "", 51)));
                returnIntent.putExtra(
                        StringDecoder.decode("", 2475), data.getStringExtra(
                        StringDecoder.decode("", 35)));
                returnIntent.putExtra(StringDecoder.decode("", 46), data.getIntExtra(
                        StringDecoder.decode("", 211),-1));
                returnIntent.putExtra(
                        StringDecoder.decode("", 4), data.getIntExtra(
                        StringDecoder.decode("", 101),-1));
                returnIntent.putExtra(
                        StringDecoder.decode("", 231), data.getIntExtra(
                        StringDecoder.decode("", 2079),-1));
            }
            requireActivity().setResult(resultCode, returnIntent);
        }
    else {
            Intent returnIntent = new Intent();
            returnIntent.putExtra(StringDecoder.decode(
                    "", 208), StringDecoder.decode("", 273));
            requireActivity().setResult(resultCode, returnIntent);
        }
        requireActivity().finish();
    }

    public static class ArrayOutOfBoundsException extends RuntimeException{

    }
}
