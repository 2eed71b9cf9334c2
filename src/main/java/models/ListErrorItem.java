package models;

/** An item of the navigation menu: the tab's title and the path of its page. */
public class ListErrorItem {
    public String title;
    public String path;
}
