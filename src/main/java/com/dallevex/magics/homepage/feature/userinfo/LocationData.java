/*
 * Gson-mapped location tree: a list of provinces, each holding its cities. Both levels expose a
 * display name through the shared ILocation interface. Cities also carry latitude, longitude and a
 * type code. newDefaultCity builds a placeholder city with an empty name, type TYPE_DEFAULT and
 * both coordinates set to -1.
 */
package com.dallevex.magics.homepage.feature.userinfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LocationData implements Serializable {

  /**
   * Filled from the JSON key "province"; Gson leaves it null when that key is absent.
   */
  @SerializedName("province")
  public List<Province> mProvinces;

  public static class Province implements Serializable, ILocation {
    @SerializedName("name")
    public String mName;

    @SerializedName("city")
    public List<City> mCities;

    @Override
    public String getName(){
      return mName;
    }
  }

  public static class City implements Serializable, ILocation {
    @SerializedName("name")
    public String mName;

    @SerializedName("lat")
    public double mLat;

    @SerializedName("lng")
    public double mLng;

    @SerializedName("type")
    public int mType;

    /**
     * Values stored in mType; TYPE_DEFAULT marks the placeholder built by newDefaultCity rather
     * than a parsed city.
     */
    public static final int TYPE_DEFAULT = -1;
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_NEARBY = 1;
    public static final int TYPE_DIRECT_CONTROLLED_MUNICIPALITY = 2;
    public static final int TYPE_OVERSEA = 3;

    public static final int TYPE_SPECIAL_ADMINISTRATIVE_REGION = 4;

    public static City newDefaultCity() {
      City city = new City();
      city.mName = "";
      city.mType = TYPE_DEFAULT;
      city.mLat = -1;
      city.mLng = -1;
      return city;
    }

    @Override
    public String getName(){
      return mName;
    }
  }

  /**
   * 省市区对象声明接口
   */
  public interface ILocation {
    String getName();
  }
}
