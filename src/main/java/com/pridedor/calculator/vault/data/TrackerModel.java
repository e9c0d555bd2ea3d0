/*
 * Carries one analytics event: a category, an event name and a map of string properties. It has no
 * database mapping and is not Serializable; the fields are package-private, so other classes in
 * this package can also read and write them directly.
 */
package com.pridedor.calculator.vault.data;

import java.util.HashMap;

public class TrackerModel {
    String event_category;
    String event_names;
    HashMap<String,String> event_properties;

    public String getEvent_category() {
        return event_category;
    }

    public void setEvent_category(String event_category) {
        this.event_category = event_category;
    }

    public String getEvent_names() {
        return event_names;
    }

    public void setEvent_names(String event_names) {
        this.event_names = event_names;
    }

    /**
     * Returns the stored map itself, so changes made by the caller show up in this model.
     */
    public HashMap<String, String> getEvent_properties() {
        return event_properties;
    }

    public void setEvent_properties(HashMap<String, String> event_properties) {
        this.event_properties = event_properties;
    }
}
