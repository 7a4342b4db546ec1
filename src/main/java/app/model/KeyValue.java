/*
 * Plain mutable pair of a public string key and a string value.
 */
package app.model;

public class KeyValue {
    public String key;
    public String value;
}
