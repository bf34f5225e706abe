/*
 * Resolves where downloaded files live. It uses the app-specific external files directory set by
 * init(), and otherwise a directory on shared external storage. Each file is named after the last
 * path segment of its URL.
 */
package com.eltavel.game;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class GameStorage {
    
    private static String dirName = "dd";
    private static  File  externalDir;

    public  static File getStorageDir(){
        if(externalDir!=null){
            return externalDir;
        }
        File dir = new File(Environment.getExternalStorageDirectory(),dirName);
        if(!dir.exists()) {
            dir.mkdir();
        }
        return dir;
    }


    public static File getFileInStorage(String fileUrl){
        return new File(getStorageDir(), toFileName(fileUrl));
    }

    public  static void init(Context context){
        externalDir = context.getExternalFilesDir(dirName);
        if (externalDir != null && !externalDir.exists()) {
            externalDir.mkdirs();
        }
        // If the app-specific directory still does not exist, it is cleared so that getStorageDir
        // uses its fallback.
        if(externalDir != null && !externalDir.exists()){
            externalDir = null;
        }
    }

    public static File getStorageFile(String url){
        return new File(getStorageDir(), toFileName(url));
    }

    private static String toFileName(String url) {
        int index = url.lastIndexOf("/");
        return url.substring(index+1);
    }
}
