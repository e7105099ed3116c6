/*
 * Scratch helpers. main prints a float division, getFromIndex finds where the count-th regex match
 * starts, getBusline loads an asset text file into one string, and getStrList splits on closing
 * paragraph tags.
 */
package com.kd.current.bean;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JavaTest {
    public static void main(String[] args) {
        float aa = 2.0f, bb = 3f;
        // Both operands are float, so this prints about 0.6666667 rather than 0.
        System.out.println(">>"+(aa/bb));
    }
    /**
     * 匹配从指名匹配开始到第几个无该值时候的位置
     */
    public int getFromIndex(String str, String modelStr, Integer count) {
        //找出 mode 第 n 中出现的位置
        Matcher p = Pattern.compile(modelStr).matcher(str);
        // modelStr is compiled as a regex, so metacharacters must be escaped. count is 1-based:
        // with count 2, the loop stops at the second match and returns its start.
        int i = 0;
        while (p.find()) {
            i++;
            if (i == count) break;
        }
        return p.start();
    }

    //读取Asserts下的txt文件，并转换为字符串
    public String getBusline(Context context) {
        AssetManager am = context.getAssets();
        StringBuilder build= new StringBuilder();
        try (InputStream is = am.open("html_.txt"); // assets文件夹下的txt文件名称
             BufferedReader br = new BufferedReader(new InputStreamReader(is))) {
            String line;
            while (true){
                if ((line = br.readLine()) == null) break;
                // readLine drops line terminators and none are added back, so the lines join with
                // no separator; on IOException the text read so far is returned.
                build.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return build.toString();
    }
    public void getStrList(String inputString) {

        String [] parts = inputString.split("</p>");
        for (int i=0;i<parts.length;i++){
        }


    }
}
