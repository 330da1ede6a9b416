/*
 * Static helpers for bitmaps, files, store links and cloning. getRowColBitmap cuts one cell from
 * an image split into an equal grid. SaveSDCard writes a bitmap as a JPEG under a hidden folder on
 * external storage. The store helpers choose a link by the GameConfig channel flags, checking
 * Samsung first, then Amazon, and otherwise using the market scheme. They start activities through
 * Const.getContext() rather than through a caller's context. deepClone copies an object graph by
 * serializing and deserializing it.
 */
package com.bridaVia.Guide.Candy.Crush;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.UUID;

public class Utility {
	
	private static final String TAG = "Utility";
	
	/**
	 * Prepends c until the length reaches n, e.g. padLeft("7", 3, '0') gives "007"; a string
	 * already n long or longer comes back unchanged.
	 */
	public static String padLeft(String s, int n, char c) {
	    while (s.length() < n) {
	        s = c + s;
	    }
	    return s;
	}
	
	public static void MediaFileScan(Context context,String fName)
	{         
	   Uri data = Uri.parse("file://" + fName);
	   context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, data));
	}
	
	/**
	 * 获取指定行列位置的bitmap
	 * @return
	 */
	public static Bitmap getRowColBitmap(Bitmap original, int row, int col, int rectangle_size)
	{
		
		 Bitmap resizedBitmap = null;

		    int width = original.getWidth();
		    int height = original.getHeight();

		    // Integer division splits the image into a rectangle_size by rectangle_size grid; a
		    // 300×200 image with size 3 gives 100×66 cells, so row 1, col 2 starts at (200, 66).
		    // Leftover edge pixels are never returned, and a size of 0 throws ArithmeticException.
		    width = width/rectangle_size;
		    height = height/rectangle_size;

		    // CREATE A MATRIX FOR THE MANIPULATION
		    Matrix matrix = new Matrix();

		    // "RECREATE" THE NEW BITMAP
		    resizedBitmap = Bitmap.createBitmap(original,col*width,row*height,width,height,matrix,true);
		    return resizedBitmap;
		    
	}
	
	 /**
     * 保存图片到SD卡
     * @param bmp
     * @param context
     * @return
     */
    public static String SaveSDCard(Bitmap bmp,Context context)
	{
			ByteArrayOutputStream baos = new ByteArrayOutputStream();			
			// The JPEG at quality 100 is encoded in memory before storage is checked, so the
			// encoding happens even when the method returns null.
			bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);			
			byte[] imgData = baos.toByteArray();	
			// A random UUID name keeps each save in a new file.
			String fileName = UUID.randomUUID().toString() + ".jpg";
			//判断是否存在sd卡
			boolean sdExist = android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED); 	
			// Returns null when external storage is not mounted.
			if(!sdExist){//如果不存在,
				return null;			
			}else{				
				File SDFile = android.os.Environment.getExternalStorageDirectory();
				// Files go under a hidden ".guessword" folder, one subfolder per package name.
				File imageCachePath = new File(SDFile.getAbsolutePath() + 
						File.separator + ".guessword" + File.separator + context.getPackageName() + File.separator);	
			try{
				//创建目录
				if(!imageCachePath.exists()){
					imageCachePath.mkdirs();
				}				
				File f = new File(imageCachePath.getAbsolutePath() + File.separator + fileName);
				if (!f.exists()) {
					try {
						f.createNewFile();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				try (FileOutputStream fileOS = new FileOutputStream(f.getAbsoluteFile())) {
					fileOS.write(imgData, 0, imgData.length);
					// The path is returned only after the write completes; any exception falls
					// through to the null at the end.
					return f.getAbsoluteFile().toString();
				} catch (Exception e) {					
					e.printStackTrace();				
				}								
			}
			catch(Exception e){				
				e.printStackTrace();				
			}
			}
			return null;    	
    }
    
    public static void openMarket() 
    {
		// Opens the store page for this app's own package.
		openMarket(Const.getContext().getPackageName());
	}
	
    /**
     * 在应用商店中打开指定包名的应用页面
     */
    public static void openMarket(String pname) 
    {
    	// The Samsung flag is checked first, so it wins over the Amazon flag when both are set.
    	if(!GameConfig.isSamSungChannel()){
	    	if(!GameConfig.isAmazon()){
		    	try {
					Uri uri = Uri.parse("market://details?id=" + pname);  
				    Intent intent = new Intent(Intent.ACTION_VIEW, uri);  
				    Const.getContext().startActivity(intent); 
				} catch (Exception e) {
					// Failures to start the store activity are logged and not rethrown.
					Log.e(TAG, e.toString());
				}
	    	}
	    	else
	    	{
	    		try {
					Uri uri = Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + pname);  
				    Intent intent = new Intent(Intent.ACTION_VIEW, uri);  
				    Const.getContext().startActivity(intent); 
				} catch (Exception e) {
					Log.e(TAG, e.toString());
				}
	    	}
    	}
    	else{
    		try {
	    		Intent i = new Intent(); 
	            i.setData(Uri.parse("samsungapps://ProductDetail/" + pname));   
	            // Samsung links are started with NEW_TASK, include-stopped-packages and clear-top
	            // flags.
	            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_INCLUDE_STOPPED_PACKAGES| Intent.FLAG_ACTIVITY_CLEAR_TOP);  
				Const.getContext().startActivity(i);
			} catch (Exception e) {
				Log.e(TAG, e.toString());
			}
    	}
	}
	
    public static void openMarketMore() 
    {        
        if(!GameConfig.isSamSungChannel())
        {
         if(!GameConfig.isAmazon()){
	        // Searches the Play market for the developer name; unlike openMarket, this call is not
	        // wrapped in a try block.
	        Uri uri = Uri.parse("market://search?q=" + GameConfig.getMarketDevName());  
	        Intent intent = new Intent(Intent.ACTION_VIEW, uri);  
	        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_INCLUDE_STOPPED_PACKAGES| Intent.FLAG_ACTIVITY_CLEAR_TOP);	        
	        Const.getContext().startActivity(intent);
         }
         else{
        	 // Amazon and Samsung channels fall back to this app's own store page.
        	 openMarket();
         }
        }
        else
        {
        	openMarket();
        }
	}
    
	  /**
     * 打开其他web网址
     * @param url
     */
    public static void openUrl(String url){
    	try {
			Uri uri = Uri.parse(url);  
		    Intent intent = new Intent(Intent.ACTION_VIEW, uri); 
		    // NEW_TASK lets the activity start from a context that is not an Activity.
		    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
		    Const.getContext().startActivity(intent); 		    
		} catch (Exception e) {}    	
    }
    
    /**
     * 获取当前App的应用商店页面地址
     * @return
     */
    public static String getMarketUrl()
    {
    	// Uses the same channel order as openMarket, but the Play link is an https web address
    	// rather than the market scheme.
    	if(!GameConfig.isSamSungChannel()){
    		if(!GameConfig.isAmazon())
    			return "https://market.android.com/details?id=" + Const.getContext().getPackageName();  
        	else
        		return "http://www.amazon.com/gp/mas/dl/android?p=" + Const.getContext().getPackageName();
    	}
    	else
    		return "samsungapps://ProductDetail/" + Const.getContext().getPackageName();
    }
    
	
	public static void openLiveWallPaperChooser()
	{
		Intent liveWallpapers = new Intent();   
		liveWallpapers.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
		
		Const.getContext().startActivity(liveWallpapers);
	}
	
	/**
	 * Writes the object to a byte array and reads it back as a new graph; every object reached
	 * must be Serializable, and any failure is wrapped in a RuntimeException.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T deepClone(T in) {  
        T deepCopy = null;  
        try {  
            // write it to byte array output stream  
            ByteArrayOutputStream baos = new ByteArrayOutputStream();  
            ObjectOutputStream oos = new ObjectOutputStream(baos);  
            oos.writeObject(in);  
            ByteArrayInputStream bais = new ByteArrayInputStream(baos  
                    .toByteArray());  
            ObjectInputStream ois = new ObjectInputStream(bais);  
            deepCopy = (T) ois.readObject();  
        } catch (Exception e) {  
            throw new RuntimeException(e);  
        }  
        return deepCopy;  
    }
	

	/**
	 * 加载本地图片
	 * @param path
	 * @return
	 */
	public static Bitmap getLocalBitmap(String path) {
	     Bitmap bitmap = null;
	     // Returns null if the file cannot be opened or read, or if BitmapFactory cannot decode
	     // it.
	     try (FileInputStream fis = new FileInputStream(path)) {
				bitmap = BitmapFactory.decodeStream(fis);
	      } catch (IOException e) {
	           e.printStackTrace();
	      }

	     return bitmap;
	}

}
