/*
 * Holds a name, key, secret and tag set once in the constructor; only the key and the secret can
 * be read back.
 */
package model.credential;

public class ValueHolder {

    private String key;
    private String secret;
    private String tag;
    private String name;

    public ValueHolder(String name, String key, String secret, String tag) {

        this.key = key;
        this.secret = secret;
        this.tag = tag;
        this.name = name;

    }

    public String getKey() {
       return key;
    }

    public String getSecret() {
        return secret;
    }
}
