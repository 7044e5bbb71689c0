/*
 * Helpers for the activity's private files, all reached through LichView.aCon, plus a reader for
 * length-prefixed strings. Both trace methods have empty bodies, so every call to them does
 * nothing.
 */
package jp.co.calvotor.FallenRealms;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.InputStream;

public class LichUtil {

	static public void logTrace(String msg1, String msg2) {
	}

	static public void logTrace2(String msg1, String msg2) {
	}

	//ファイル読み込み
	static public byte[] getFileData( String FILE_NAME ) {
		byte[] ret = null;

		Activity activity = LichView.aCon;

		InputStream in = null;
		ByteArrayOutputStream out = null;
		try
		{
			in = activity.openFileInput( FILE_NAME );
			out = new ByteArrayOutputStream();
			// The buffer is sized from available(). If that returns 0, the first read returns 0,
			// the loop never runs, and an empty array is returned.
			byte[] buffer = new byte[in.available()];
			int size = 0;
			while( (size = in.read(buffer)) > 0 )
				out.write(buffer, 0, size);	// 指定したバイト数を書込

			ret = out.toByteArray();
			out.close();
			in.close();
		}
		catch( Exception e )
		{
			e.printStackTrace();
			// Any failure returns null, so callers must tell a failure (null) apart from an empty
			// file (zero length).
			ret = null;

			if( in != null )
			{
				try{ in.close(); }catch(Exception f){}
			}
			if( out != null )
			{
				try{ out.close(); }catch(Exception f){}
			}
		}

		return ret;
	}

	//ファイル削除
	static public boolean deleteFile( String FILE_NAME ) {
		Boolean ret = true;
		Activity activity = LichView.aCon;
		try {
			// Context.deleteFile returns false when the file was not deleted, for example when it
			// does not exist.
			ret = activity.deleteFile( FILE_NAME );
		} catch( Exception e ) {
			e.printStackTrace();
			ret = false;
		}

		return ret;
	}

	// ファイル読み込み文字列用
	static public String readString( DataInputStream dis ){
		String ret = "";
		try {
			// The prefix counts UTF-16 characters, two bytes each, so a prefix of 3 reads 6 bytes.
			// On any error the method returns an empty string.
			int sz = dis.readInt();
			byte[] buf = new byte[sz * 2];
			dis.readFully(buf, 0, sz * 2);
			ret = new String(buf, "UTF-16BE");
		} catch( Exception e ) {
			e.printStackTrace();
		}

		return ret;
	}
}
