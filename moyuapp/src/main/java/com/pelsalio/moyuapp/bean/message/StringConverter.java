/*
 * Converts a List<String> property to JSON array text and back, with null mapping to null both
 * ways.
 */
package com.pelsalio.moyuapp.bean.message;

import org.greenrobot.greendao.converter.PropertyConverter;
import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/** Stores a List<String> column as a JSON array string. */
public class StringConverter implements PropertyConverter<List<String>, String> {
    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) return null;
        List<String> list = new ArrayList<>();
        try {
            JSONArray a = new JSONArray(databaseValue);
            // optString turns non-string elements into text, e.g. [1,true] gives "1" and "true".
            for (int i = 0; i < a.length(); i++) list.add(a.optString(i));
        } catch (JSONException e) {
            // Only the JSONArray constructor can throw here, so text such as "abc" yields an empty
            // list.
            return list;
        }
        return list;
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        return entityProperty == null ? null : new JSONArray(entityProperty).toString();
    }
}
