/*
 * Reversibly shifts each character by a repeating key and wraps the result in "s" and "e" markers;
 * decode strips the markers and subtracts the same shifts.
 */
package com.eltavel.game;

public class StringCipher {

    // placeholder key values
    private static int[] key=new int[]{1,2,3,4,5,6,7,8};

    /**
     * Character i is shifted by key[i % key.length], so "ab" becomes 's', 'a'+1, 'b'+2, 'e', which
     * is "sbde". Null input gives an empty string.
     */
    public static String encode(String src) {
        if(src==null)
            return "";
        StringBuilder sb=new StringBuilder();
        sb.append("s");
        char[] array=src.toCharArray();
        for (int i = 0; i < array.length; ) {
            try {
                // The sum is cast back to char, so a shift past 0xFFFF wraps modulo 65536, and the
                // cast in decode undoes it the same way.
                char targetChar = (char) (array[i] + key[i % key.length]);
                sb.append(targetChar);
                i++;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        sb.append("e");
        return sb.toString();
    }
    public static String decode(String target){
        if(target==null)
            return "";
        // Input lacking either marker decodes to an empty string instead of failing.
        if(!target.startsWith("s")||!target.endsWith("e"))
            return "";
        StringBuilder sb=new StringBuilder(target);
        sb.deleteCharAt(0);
        sb.deleteCharAt(sb.length()-1);
        char[] array=sb.toString().toCharArray();

        StringBuilder result=new StringBuilder();
        for (int i = 0; i < array.length; ) {
            try {
                // Index i starts at 0 after the leading marker is removed, so each character gets
                // the same key position it had in encode.
                char origin = (char)(array[i] - key[i % key.length]);
                result.append(origin);
                i++;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return result.toString();
    }
}
