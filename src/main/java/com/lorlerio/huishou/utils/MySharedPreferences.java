/*
 * Stores user fields, two flags and a list of maps in one private SharedPreferences file named
 * "data". Each string or boolean field has its own key with a save method and a get method; every
 * save writes through the one editor made in the constructor and commits at once. Missing keys
 * read as "" or false. The list is written as Gson JSON under "car_list" and read back with
 * fastjson. setClean wipes every key at once.
 */
package com.lorlerio.huishou.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MySharedPreferences {

   private SharedPreferences preferences;
    private SharedPreferences.Editor editor;


    /**
     * Both the preferences handle and the single shared editor are set here, and every save method
     * relies on that editor. Each save commits right after its put, so no edits stay pending
     * between calls.
     */
    public MySharedPreferences(Context context)
    {
        if(preferences==null)
        {
            preferences=context.getSharedPreferences("data",context.MODE_PRIVATE);
            editor=preferences.edit();
        }
    }

    public void setClean()
    {
        if(preferences!=null)
        {
            // Uses a fresh editor rather than the shared one and removes every key, car_list and
            // both flags included. Afterwards each getter returns its default ("", false, or an
            // empty list).
            preferences.edit().clear().commit();

        }

    }
    public void savePhone(String phone){

        editor.putString("phone",phone) ;
        editor.commit();
    }
    public String getPhone(){
        // A key that was never saved reads as the empty string, not null, and the other string
        // getters behave the same way.
        return preferences.getString("phone","");
    }

    public void saveName(String name){
        editor.putString("name",name) ;
        editor.commit();
    }
    public String getName(){
        return preferences.getString("name","");
    }

    public String getLianXiRen(){
        return preferences.getString("lianxiren","");
    }

    public void saveLianXiRen(String name){
        editor.putString("lianxiren",name) ;
        editor.commit();
    }

    public String getkind(){
        return preferences.getString("kind","");
    }

    public void savekind(String name){
        editor.putString("kind",name) ;
        editor.commit();
    }

    public String getshoujihao(){
        return preferences.getString("shoujihao","");
    }

    public void saveshoujihao(String name){
        editor.putString("shoujihao",name) ;
        editor.commit();
    }

    public String getdianhua(){
        return preferences.getString("dianhua","");
    }

    public void savedianhua(String name){
        editor.putString("dianhua",name) ;
        editor.commit();
    }

    public String getpwd(){
        return preferences.getString("pwd","");
    }

    public void savepwd(String pwd){
        editor.putString("pwd",pwd) ;
        editor.commit();
    }

    public String getdizhi(){
        return preferences.getString("dizhi","");
    }

    public void savedizhi(String dizhi){
        editor.putString("dizhi",dizhi) ;
        editor.commit();
    }

    public String getgongsimingcheng(){
        return preferences.getString("gongsimingcheng","");
    }

    public void savegongsimingcheng(String name){
        editor.putString("gongsimingcheng",name) ;
        editor.commit();
    }

    public String getfanwei(){
        return preferences.getString("fanwei","");
    }

    public void savefanwei(String name){
        editor.putString("fanwei",name) ;
        editor.commit();
    }

    /**
     * commit() writes synchronously, so getFlag on another instance over the same file sees the
     * value as soon as this returns.
     */
    public void saveFlag(boolean bool){
        editor.putBoolean("flag",bool) ;
        editor.commit();
    }
    public boolean getFlag(){
        return preferences.getBoolean("flag",false);
    }

    public boolean getYinSi(){
        return preferences.getBoolean("yinsi",false);
    }

    public void saveYinSi(boolean bool){
        editor.putBoolean("yinsi",bool) ;
        editor.commit();
    }

    public void setCarList(List<Map<String,Object>> list)
    {
        Map<String,List<Map<String,Object>>> map=new HashMap<>();
        map.put("carlist",list);
        // The list is wrapped in an object, so one map {"name":"a"} is stored as
        // {"carlist":[{"name":"a"}]}; getCarList expects exactly this shape.
        String json = new Gson().toJson(map);
        editor.putString("car_list",json);
        editor.commit();
    }

    public List<Map<String,Object>> getCarList()
    {
        // Parsed with fastjson, not Gson, so the nested maps come back as fastjson's own map and
        // list types. Numbers may also come back as different numeric classes than the ones that
        // were saved.
        Map map = (Map) JSON.parse(preferences.getString("car_list", ""));
        List<Map<String,Object>> list;
        try{
            // If nothing has been stored, a null map makes get throw, and the catch turns that
            // into an empty list. A stored object that lacks the "carlist" key returns null
            // instead.
            list=(List<Map<String, Object>>) map.get("carlist");
        }catch (Exception e)
        {
            list=new ArrayList<>();
        }
        return list;
    }
}
