/*
 * Compile-time switches for file operations, release mode and logging, plus version numbers and an
 * interval constant.
 */
package jp.co.calvotor.FallenRealms;

/*
*	リッチ共通定数
*/
public class LichConst {

	//	ファイル操作フラグ
	public static final boolean FILE_LOAD = true;
	public static final boolean FILE_SAVE = true;
	public static final boolean FILE_DELETE = true;

	public static final boolean RELEASE = true;

	public static final boolean QA_CHECK = false;

	public static final boolean outputLog = false;
	public static final boolean outputLog2 = false;

	public static final int VER_BETA = 6;
	public static final int VER_RELEASE = 7;

	//アップデートバージョン
	public static final int VERUP_1 = VER_RELEASE + 1;	//バージョンアップ用1
	/**
	 * The update versions are derived from VER_RELEASE (7), so VERUP_1, VERUP_2 and VERUP_3 are 8,
	 * 9 and 10.
	 */
	public static final int VERUP_2 = VER_RELEASE + 2;	//バージョンアップ用2
	public static final int VERUP_3 = VER_RELEASE + 3;	//バージョンアップ用3

	public static final int ACTION_INTERVAL = 86400;

}
