/*
 * Takes the last dot-separated number of version as a build number and reports whether it is in
 * the primary set (1, 2, 5, 8) or the secondary set (1, 4, 5, 7); the sets overlap on 1 and 5.
 */
package com.eltavel.game;

import android.text.TextUtils;

public final class SdkVersion {
	public static String version="6.8.3";
	
	public static boolean isPrimaryBuild(){
		int build=getBuildNumber();
		if(build==1||build==2||build==5||build==8)
			return true;
		return false;
	}

	public static boolean isSecondaryBuild(){
		int build=getBuildNumber();
		if(build==1||build==7||build==4||build==5)
			return true;
		return false;
	}
	
	/**
	 * An empty version, one with no dot, or one ending in a non-number yields 1, which counts as
	 * both primary and secondary; "6.8.3" yields 3, in neither set.
	 */
	private static int getBuildNumber(){
		if(TextUtils.isEmpty(version))
			return 1;
		if(!version.contains("."))
			return 1;
		String[] nums=version.split("\\.");
		if(nums.length<=0)
			return 1;
		try{
			return Integer.parseInt(nums[nums.length-1]);
		}catch(NumberFormatException e){
			return 1;
		}
	}
}
