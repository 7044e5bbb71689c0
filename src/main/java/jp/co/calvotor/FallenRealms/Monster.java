package jp.co.calvotor.FallenRealms;

import android.graphics.Bitmap;

/**
 * Monster stats, three images, and a 20-frame table of two-value offsets. setMotion fills the
 * table from a preset chosen by motion type.
 */
public class Monster {

	public String monId;														//モンスタDB-ID
	String name;															//モンスタ名
	String name_jp;
	public int lv;															//モンスタLV
	public int hp;															//モンスタHP
	public int atk;															//モンスター攻撃力
	public int maxHp;														//MAX_HP
	public int str;															//モンスタSTR
	public int vit;															//モンスタVIT
	public int dex;															//モンスタDEX
	public int min;															//モンスタMIN
	public int sp;															//モンスタSP
	public int attack;														//モンスタ攻撃力
	public int defence;														//モンスタ防御力
	/**
	 * Twenty frames, each a pair of offsets. It is all zeros until setMotion copies in a preset.
	 */
	public int[][] motion = new int[20][2];									//モンスターモーションパターン算術関数
	public int motType = 0;													//モーションタイプ

	public Bitmap monImg;													//モンスタImage
	public Bitmap monHiImg;													//ハイルモンスタImage
	public Bitmap monDaImg;													//ダイレモンスタImage

/*
*	コンストラクタ
*/
	public Monster(){
	}

/*
*	モーションタイプ設定
*/
	public void setMotion( int no ){
		// motType is stored for any number. For values outside 1 to 6, the switch matches nothing
		// and motion keeps its previous contents.
		motType = no;
		// The first value of each pair swings 0 to 8, back to 0, to -8 and back, while the second
		// traces a -4 to 0 arc on each half swing.
		int[][] threeStepMotion = {
				{0,-4},{2,-4},{4,-3},{6,-1},{8,0},
				{8,0},{8,0},{6,-1},{4,-3},{2,-4},
				{0,-4},{-2,-4},{-4,-3},{-6,-1},{-8,0},
				{-8,0},{-8,0},{-6,-1},{-4,-3},{-2,-4},
		};
		int[][] golemMotion =
		{	{0,0},{3,3},{6,6},{10,4},{15,0},
			{15,0},{10,-4},{6,-6},{3,-3},{0,0},
			{-3,3},{-6,6},{-10,4},{-15,0},{-15,0},
			{-10,-4},{-6,-6},{-3,-3},{0,0},{0,0}
		};
		int[][] kong =
		{	{0,0},{0,1},{0,1},{0,2},{0,2},{0,2},{0,2},
			{0,1},{0,1},{0,0},{0,0},{0,-1},{0,-1},{0,-2},{0,-2},
			{0,-2},{0,-2},{0,-1},{0,-1},{0,0}
		};
		int[][] shimpei =
		{	{0,0},{1,0},{1,0},{2,0},{2,0},{2,0},{2,0},{0,1},
			{0,1},{0,0},{0,0},{-1,0},{-1,0},{-2,0},{-2,0},
			{-2,0},{-2,0},{-1,0},{-1,0},{0,0}
		};
		// Each preset has exactly 20 rows; rows like {0,1,0,...} in kong and shimpei are split
		// across source lines, but still total 20. A shorter preset would throw
		// ArrayIndexOutOfBoundsException here.
		for(int i = 0 ; i < 20 ; i++){
			for(int j = 0; j< 2;j++){
				// Types 1 and 2 share threeStepMotion, 3 and 4 share kong, 5 uses golemMotion, and
				// 6 uses shimpei.
				switch(no){
				case 1:
				case 2:
					motion[i][j] = threeStepMotion[i][j];
					break;
				case 3:
				case 4:
					motion[i][j] = kong[i][j];
					break;
				case 5:
					motion[i][j] = golemMotion[i][j];
					break;
				case 6:
					motion[i][j] = shimpei[i][j];
					break;
				}
			}
		}
	}
	public void setImage(Bitmap img){
		monImg = img;
	}
	public void setHiImage(Bitmap img){
		monHiImg = img;
	}
	public void setDaImage(Bitmap img){
		monDaImg = img;
	}
}
