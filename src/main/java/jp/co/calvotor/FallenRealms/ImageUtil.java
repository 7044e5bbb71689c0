/*
 * Loads the Bitmap for an image path given relative to IMAGE_BASE_URL, and clears cached image
 * files from the app's private storage. getImage returns the cancel drawable for a null or empty
 * path. If the path contains one of the dungeon names in localFileNameTable, it loads the bundled
 * drawable at the same index in localFileResourceTable and doubles its size. Otherwise it
 * downloads the image from the full URL. Any exception falls back to the cancel drawable.
 */
package jp.co.calvotor.FallenRealms;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;

import java.net.URL;

/*
*イメージ処理UTIL
*/
public class ImageUtil {

	/**
	 * Prefix for every relative path passed to getImage; it is used both to build the download URL
	 * and in the trace log line.
	 */
	public static String IMAGE_BASE_URL = "";
	/**
	 * startTime and endTime are static and reset on each getImage call; they only feed the load
	 * time written to the trace log.
	 */
	private static long startTime = 0;
	private static long endTime  = 0;

	// ダンジョンイメージをアプリ組み込向けに
	private static String [] localFileNameTable = {
		//平原
		"dungeon_a_00",  "dungeon_a_01",   "dungeon_a_02",  "dungeon_a_03",   "dungeon_a_04" ,
		"dungeon_a_05",
		//軍事基地
		"dungeon_b_00",  "dungeon_b_01",   "dungeon_b_02",  "dungeon_b_03",   "dungeon_b_04" ,
		"dungeon_b_05",
		//火山
		"dungeon_c_00", "dungeon_c_01",    "dungeon_c_02", "dungeon_c_03",    "dungeon_c_04" ,
		"dungeon_c_05",
		//洞窟
		"dungeon_d_00", "dungeon_d_01",    "dungeon_d_02", "dungeon_d_03",    "dungeon_d_04" ,
		"dungeon_d_05",
		//古代施設
		"dungeon_e_00", "dungeon_e_01",    "dungeon_e_02", "dungeon_e_03",    "dungeon_e_04" ,
		"dungeon_e_05",
		//墳墓
		"dungeon_f_00", "dungeon_f_01",    "dungeon_f_02", "dungeon_f_03",    "dungeon_f_04" ,
		"dungeon_f_05",
		//宙域
		"dungeon_g_00", "dungeon_g_01",    "dungeon_g_02", "dungeon_g_03",    "dungeon_g_04" ,
		"dungeon_g_05",
		//ジャングル
		"dungeon_l_00", "dungeon_l_01",    "dungeon_l_02", "dungeon_l_03",    "dungeon_l_04" ,
		"dungeon_l_05",
		//雪原
		"dungeon_m_00", "dungeon_m_01",    "dungeon_m_02", "dungeon_m_03",    "dungeon_m_04" ,
		"dungeon_m_05"
	};

	/**
	 * Parallel to localFileNameTable: entry i is the drawable for name i. Both hold 54 entries (9
	 * groups of 6) and must keep the same order and length.
	 */
	private static int [] localFileResourceTable = {
		//平原
		R.drawable.dungeon_a_00, R.drawable.dungeon_a_01, R.drawable.dungeon_a_02,
		R.drawable.dungeon_a_03, R.drawable.dungeon_a_04, R.drawable.dungeon_a_05,
		//軍事基地
		R.drawable.dungeon_b_00, R.drawable.dungeon_b_01, R.drawable.dungeon_b_02,
		R.drawable.dungeon_b_03, R.drawable.dungeon_b_04, R.drawable.dungeon_b_05,
		//火山
		R.drawable.dungeon_c_00, R.drawable.dungeon_c_01, R.drawable.dungeon_c_02,
		R.drawable.dungeon_c_03, R.drawable.dungeon_c_04, R.drawable.dungeon_c_05,
		//洞窟
		R.drawable.dungeon_d_00, R.drawable.dungeon_d_01, R.drawable.dungeon_d_02,
		R.drawable.dungeon_d_03, R.drawable.dungeon_d_04, R.drawable.dungeon_d_05,
		//古代施設
		R.drawable.dungeon_e_00, R.drawable.dungeon_e_01, R.drawable.dungeon_e_02,
		R.drawable.dungeon_e_03, R.drawable.dungeon_e_04, R.drawable.dungeon_e_05,
		//墳墓
		R.drawable.dungeon_f_00, R.drawable.dungeon_f_01, R.drawable.dungeon_f_02,
		R.drawable.dungeon_f_03, R.drawable.dungeon_f_04, R.drawable.dungeon_f_05,
		//宙域
		R.drawable.dungeon_g_00, R.drawable.dungeon_g_01, R.drawable.dungeon_g_02,
		R.drawable.dungeon_g_03, R.drawable.dungeon_g_04, R.drawable.dungeon_g_05,
		//ジャングル
		R.drawable.dungeon_l_00, R.drawable.dungeon_l_01, R.drawable.dungeon_l_02,
		R.drawable.dungeon_l_03, R.drawable.dungeon_l_04, R.drawable.dungeon_l_05,
		//雪原
		R.drawable.dungeon_m_00, R.drawable.dungeon_m_01, R.drawable.dungeon_m_02,
		R.drawable.dungeon_m_03, R.drawable.dungeon_m_04, R.drawable.dungeon_m_05
	};

/*
*	@image_url	画像URL（IMAGE_BASE_URLからの相対）
*	@return		Bitmap
*/
	public static Bitmap getImage( String image_url ) {
		Bitmap img = null;
		startTime = System.currentTimeMillis();

		// A null or empty path never reaches URL building and always returns the cancel drawable.
		if ((image_url == null) || (image_url.equals(""))) {
			img = LichView.resLoad(R.drawable.b_cancel_0);
			Log.d("<DDD>getImage", "nonImageError");
		} else {
			try {
				// The URL is built before the bundled lookup, so a malformed full URL throws into
				// the catch and gives the cancel drawable even when the name would match a bundled
				// drawable.
				URL url = new URL( IMAGE_BASE_URL + image_url );
				for( int i=0; i<localFileNameTable.length; i++ ) {
					// The match is a substring search and the first table entry found wins. For
					// example, "img/dungeon_c_03.png" matches index 15, since the c group starts
					// at 12.
					if( image_url.indexOf(localFileNameTable[i]) != -1 ) {
						// 拡大処理
						img = LichView.resLoad(localFileResourceTable[i]);
						Matrix m = new Matrix();
						// The image is scaled to twice its size, so 160x120 becomes 320x240; the
						// false flag turns off filtering.
						m.postScale(2, 2);
						img = Bitmap.createBitmap(img,0,0,img.getWidth(),img.getHeight(),m,false);
						break;
					}
				}
				// img is still null only when no bundled name matched.
				if( img == null ) {
					BitmapDownloaderTask bmt = new BitmapDownloaderTask();
					// doInBackground is called directly, so the download runs on the calling
					// thread before getImage returns.
					img = bmt.doInBackground(url);
					if(LichView.maxHeap < 20000)
						System.gc();
				}
			} catch (Exception e) {
				// Any failure, whether in URL building, resource loading, scaling or downloading,
				// gives the cancel drawable.
				img = LichView.resLoad(R.drawable.b_cancel_0);
			}
		}

		endTime = System.currentTimeMillis();
		LichUtil.logTrace2("<DDD>getImage", "image_url="+ IMAGE_BASE_URL + image_url + "   LoadTime="+(endTime - startTime));

		return img;
	}

/*
*	キャッシュ画像削除
*/
	public static void delCacheImg() {

		// LichView.aCon must already be set, because its private file list is what gets scanned.
		Activity activity = LichView.aCon;

		//ファイルリスト取得
		String fileList[] = activity.fileList();
		for (int i = 0; i < fileList.length; i++) {
			// Each test needs indexOf greater than 0, so the extension may appear anywhere except
			// at the very start of the name. For example, "a.png.bak" is also deleted.
			if (fileList[i].indexOf(".png") > 0 || fileList[i].indexOf(".jpg") > 0 ||
				fileList[i].indexOf(".PNG") > 0 || fileList[i].indexOf(".JPG") > 0) {
				try {
					// A failed delete is caught or reported through the ignored return value, so
					// the loop always goes on to the next file.
					LichUtil.deleteFile(fileList[i]);
					Log.d("No."+i, "Name  =  " + fileList[i] + " >> DELETE");
				} catch (Exception e) {;}
			} else {
				Log.d("No."+i, "Name  =  " + fileList[i]);
			}
		}
	}
}
