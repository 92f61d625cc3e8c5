/*
 * Declares paired string getters and setters for three city fields: code, name and pinyin.
 */
package io.realm;

public interface CityRealmRealmProxyInterface {
    public String realmGet$cityCode();
    public void realmSet$cityCode(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$pinyin();
    public void realmSet$pinyin(String value);
}
