/*
 * Keeps key/value settings in one private SharedPreferences file and builds a capped product
 * history on top of it. The file is opened when the class loads, so MyApplication.getInstance()
 * must already be usable before any member here is touched. saveLLJL turns a product into a
 * history entry and asks noLLJL whether that id is already in the stored JSON. Only if it is not
 * does it call addLiuLanShangPing, which appends to the static list, trims it to 20 and writes the
 * whole list back as a JSON array under "LLJL_KEY". clearLLJL empties both the list and that key.
 */
package com.dalnelix.zj.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dalnelix.zj.application.MyApplication;
import com.dalnelix.zj.entity.ProductDetailsProductVo;
import com.dalnelix.zj.entity.membercenter.ShopPersonalCenterProductListVo;

import java.util.ArrayList;

public class SharedPreferenceUtil
{
    public static final String SP_NAME = "SP_NAME_INFO";
    /**
     * Opened once in the static initializer and shared by every method; all reads and writes go
     * through this one file.
     */
    private static SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    /**
     * The in-memory history starts empty on each process start, and the first addLiuLanShangPing
     * reloads whatever was stored under LLJL_KEY before appending.
     */
    public static ArrayList<ShopPersonalCenterProductListVo> shopPersonalCenterProductListVos = new ArrayList<>();

    /**
     * 取出到sharedPreference
     *
     * @param key 键的名字
     * @return 键值对应的值
     */
    public static String getInfoFromShared(String key)
    {
        // Returns null when the key is absent, and addLiuLanShangPing and noLLJL take that null to
        // mean that no history is stored.
        return preferences.getString(key, null);// 第二个参数为默认返回值
    }

    /**
     * 取出到sharedPreference
     *
     * @param key 键的名字
     * @param def 默认值
     * @return 键值对应的值
     */
    public static String getInfoFromShared(String key, String def)
    {
        return preferences.getString(key, def);
    }

    /**
     * 取出到sharedPreference
     *
     * @param key 键的名字
     * @return 键值对应的值
     */
    public static boolean getInfoFromShared(String key, boolean b)
    {
        // Calls getBoolean, so a key that was stored as a String makes SharedPreferences throw
        // ClassCastException instead of returning b.
        return preferences.getBoolean(key, b);
    }

    /*
     * 把数据存入到SharedPreference中 @param key 键的名字 @param value 键的值
     */
    public static boolean setInfoToShared(String key, String value)
    {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // commit() writes synchronously on the calling thread before returning. Its own success
        // flag is not passed on, and the method returns true either way.
        editor.commit();
        return true;
    }

    /**
     * 把数据存入到SharedPreference中
     *
     * @param key   键的名字
     * @param value 键的值
     */
    public static boolean setInfoToShared(String key, boolean value)
    {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
        return true;
    }

    /**
     * 清空指定的相同的SharedPreference数据
     *
     * @param key 键的名字
     */
    public static boolean removeInfo(String key)
    {
        SharedPreferences.Editor editor = preferences.edit();
        // Removing a missing key is a no-op.
        editor.remove(key);
        editor.commit();
        return true;
    }


    public static void saveLLJL(ProductDetailsProductVo productVo)
    {
        ShopPersonalCenterProductListVo SL;
        // Needs a non-null product with a non-null, non-empty image list, because image 0 becomes
        // the entry's picture. Otherwise nothing is recorded.
        if (productVo!=null &&productVo.getImages().size()>0)
        {
            // Picks the price shown in history: original price "59.9" parses above 0 and is used,
            // while "0" or null falls back to getPrice(). A non-numeric original price makes
            // parseFloat throw NumberFormatException.
            if (productVo.getOriginal_price()!=null && Float.parseFloat(productVo.getOriginal_price()) > 0)
            {
                SL = new ShopPersonalCenterProductListVo(productVo.getProduct_id(), productVo.getName(), productVo.getImages().get(0).getImage(), Util.getCurrentTime24(), productVo.getOriginal_price());
                // The duplicate check reads the stored JSON rather than the in-memory list. A
                // product that was already viewed keeps its old entry and time and is not moved to
                // the end.
                if ( noLLJL(productVo.getProduct_id()))
                {
                    addLiuLanShangPing(SL);
                }

            } else
            {
                SL = new ShopPersonalCenterProductListVo(productVo.getProduct_id(), productVo.getName(), productVo.getImages().get(0).getImage(), Util.getCurrentTime24(), productVo.getPrice());
                if (noLLJL(productVo.getProduct_id()))
                {
                    addLiuLanShangPing(SL);
                }
            }
        }

    }

//    缓存浏览记录
    public static void addLiuLanShangPing(ShopPersonalCenterProductListVo shopPersonalCenterProductListVo)
    {
        // Reloads only when the list is empty, so it merges with what was saved earlier. Because
        // clearLLJL also removes the key, nothing comes back after a clear.
        if (shopPersonalCenterProductListVos.isEmpty())
        {
            String stored = SharedPreferenceUtil.getInfoFromShared("LLJL_KEY");
            if (stored != null)
            {
                Gson storedGson = new Gson();
                for (JsonElement element : new JsonParser().parse(stored).getAsJsonArray())
                {
                    shopPersonalCenterProductListVos.add(storedGson.fromJson(element, ShopPersonalCenterProductListVo.class));
                }
            }
        }
        // Drops the oldest entry (index 0) before appending. With 20 entries, one is removed and
        // one is added, which leaves 20 again. Only one is dropped per call.
        if (shopPersonalCenterProductListVos.size() > 19&&shopPersonalCenterProductListVos!=null)
        {
            shopPersonalCenterProductListVos.remove(0);
        }
        shopPersonalCenterProductListVos.add(shopPersonalCenterProductListVo);
        Gson gson = new Gson();
        String jsonStr ="";
        {
            jsonStr = gson.toJson(shopPersonalCenterProductListVos);
        }
        // Each call serializes the full list and overwrites the stored array.
        SharedPreferenceUtil.setInfoToShared("LLJL_KEY", jsonStr);
    }
//    清楚缓存
    public static void  clearLLJL()
    {
        // Both the list and the stored key must be cleared, or the next add would reload the old
        // entries.
        shopPersonalCenterProductListVos.clear();
        SharedPreferenceUtil.removeInfo("LLJL_KEY");
    }

    /**
     * Returns true when nothing is stored or when no stored entry has this id. The JSON is parsed
     * anew on every call.
     */
    public static boolean  noLLJL(String productId)
    {
        if (SharedPreferenceUtil.getInfoFromShared("LLJL_KEY") != null)
        {
            String LLJL_KEY = SharedPreferenceUtil.getInfoFromShared("LLJL_KEY");
            Gson gson = new Gson();
            JsonElement jsonElement = new JsonParser().parse(LLJL_KEY.toString());
            JsonArray jsonArray = jsonElement.getAsJsonArray();
            for (int i = 0; i < jsonArray.size(); i++)
            {
                JsonObject jsonObjectThis = new JsonParser().parse(jsonArray.get(i).toString()).getAsJsonObject();
                ShopPersonalCenterProductListVo shopPersonalCenterProductListVo = gson.fromJson(jsonObjectThis, ShopPersonalCenterProductListVo.class);
                // Ids are compared after all spaces are removed, so "12 3" and "123" count as the
                // same product.
                if (shopPersonalCenterProductListVo.getProduct_id().replace(" ","").equals(productId.replace(" ","")))
                {
                    return false;
                }
            }
        }
        return true;
    }
}
