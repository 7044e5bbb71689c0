/*
 * Holds one map's display state: progress counters and their maximums, names and descriptions in
 * two languages, images, and parallel per-dungeon arrays indexed by dungeon. The constructor only
 * keeps the M_Map source object. The arrays stay null and the images unset until other code fills
 * them through fields or the setters.
 */
package jp.co.calvotor.FallenRealms;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import jp.co.calvotor.FallenRealms.db_access.M_Dungeon;
import jp.co.calvotor.FallenRealms.db_access.M_Map;

public class Map {

	//ダンジョン情報

	int clrDanCnt = 0;														//踏破ダンジョン数
	int getOrbCnt = 0;														//取得済オーブ数
	int getTreBoxCnt = 0;													//取得済宝箱数
	int stat = 0;														//マップステータス
	int dunCntMax = 0;														//ダンジョン数最大
	int orbCntMax = 0;														//オーブ数最大
	int treBoxCntMax = 0;														//宝箱数最大
	String map_id = "";
	String mapName;
	String mapName_jp;
	String thumName = "";														//マップサムネイル名
	String mapExplain;
	String mapExplain_jp;
	int mapNo;
	public Bitmap mapImg;
	int[] dunNo;
	int mapResNo;
	public Bitmap thumImg;
	String[] dunId;																//ダンジョンID
	String[] dunName;															//ダンジョン名
	String[] dunName_jp;
	String[] dunExplain;														//ダンジョン説明
	String[] dunExplain_jp;														//ダンジョン説明
	int[] dunKind;																//ダンジョンタイプ
	short[] dunNowPos;														//ダンジョン現在地
	short[] brave;														//勇者達位置
	int[][] dunPos;															//ダンジョンマップ上座標
	String[] reward;															//報酬
	public Bitmap[] dunIcon;												//ダンジョンアイコン
	int[] distance;																//リザレクターまでの距離

	M_Map mapObj;																//MAPインスタンスデータ
	M_Dungeon[] dunObj;


/*
*	コンストラクタ
*/
	public Map( M_Map map ){
		// With a null argument mapObj stays null; nothing else is set here.
		if( map != null )
			mapObj = map;
	}

/*
*	ゲッターセッター
*/
	public void setThumImage(M_Map map){
		// The thumbnail comes from the M_Map passed in, not from the stored mapObj.
		thumImg =  map.getImg();
	}
	public void setImageResource(Resources resources){
		// mapResNo defaults to 0, so it must hold a valid drawable id before this call.
		mapImg = BitmapFactory.decodeResource(resources, mapResNo );
	}
	public void setThumImage(Bitmap image){				//サムネイル画像
		thumImg = image;
	}
	public void setMapImage(Bitmap image){				//マップ画像
		mapImg = image;
	}
}
