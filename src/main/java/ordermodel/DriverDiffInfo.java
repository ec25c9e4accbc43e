package ordermodel;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * One tenderer's side of a bid comparison (the driver's own offer or the winning one), as the
 * grab result carries it: name, licence, the multiplier, distance and bonus figures and their
 * display texts.
 */
public class DriverDiffInfo {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("license")
    private String license;
    @SerializedName("multi")
    private int multi;
    @SerializedName("leng")
    private int leng;
    @SerializedName("buff")
    private int buff;
    @SerializedName("multi_desc")
    private String multiDesc;
    @SerializedName("leng_desc")
    private String lengDesc;
    @SerializedName("buff_desc")
    private String buffDesc;
    @SerializedName("new_multi")
    private String newMulti;

    /**
     * A comparison side is only worth keeping when it names a driver.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(name);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public int getMulti() {
        return multi;
    }

    public void setMulti(int multi) {
        this.multi = multi;
    }

    public int getLeng() {
        return leng;
    }

    public void setLeng(int leng) {
        this.leng = leng;
    }

    public int getBuff() {
        return buff;
    }

    public void setBuff(int buff) {
        this.buff = buff;
    }

    public String getMultiDesc() {
        return multiDesc;
    }

    public void setMultiDesc(String multiDesc) {
        this.multiDesc = multiDesc;
    }

    public String getLengDesc() {
        return lengDesc;
    }

    public void setLengDesc(String lengDesc) {
        this.lengDesc = lengDesc;
    }

    public String getBuffDesc() {
        return buffDesc;
    }

    public void setBuffDesc(String buffDesc) {
        this.buffDesc = buffDesc;
    }

    public String getNewMulti() {
        return newMulti;
    }

    public void setNewMulti(String newMulti) {
        this.newMulti = newMulti;
    }
}
