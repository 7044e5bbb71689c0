/*
 * Splits text into colored runs marked by square brackets and measures the width of each run with
 * a Paint.
 */
package jp.co.calvotor.FallenRealms;

import android.graphics.Paint;

/**
 * string and is highlighted or not
 */
class StringPlus
{
	public String str;		//文字列
	public int color;		//文字列の色
	public float measure;	//文字列の長さ

	public StringPlus(String str, int color, Paint p)
	{
		this.str = str;
		this.color = color;
		// The width depends on the paint's text settings at the time of construction, so set them
		// before creating runs.
		this.measure = p.measureText(this.str);
	}

	/**
	 * String[]の中身を[強調ポイント1]白ポイント1[強調ポイント2]みたいな感じにする
	 * @param strPlus
	 * @param strArray
	 * @param p
	 */
	public static void replaceKakuKakko(StringPlus[][] strPlus, String[] strArray, Paint p)
	{
		for(int i=0; i<strPlus.length; i++)
		{
			String[] enStr = strArray[i].split("\\[");	//1次元目
			// Each "[" piece yields two runs, so the length is always even; "ab[cd]ef" gives "ab",
			// "", "cd" (highlighted) and "ef".
			strPlus[i] = new StringPlus[enStr.length*2];
			for( int j=0; j<enStr.length; j++)
			{
				String[] enStr2 = enStr[j].split("\\]");
				if( enStr2.length == 2) {
					//2次元目が正常の場合
					strPlus[i][j*2]=new StringPlus(enStr2[0], 0xffffcc00, p);	//[以降の文字を強調色に
					strPlus[i][j*2+1]=new StringPlus(enStr2[1], 0xffffffff, p);	//]以降の文字を白に
				} else {
					//2次元目が空、もしくは[]ではなく[のみで終わる場合
					if( enStr[j].endsWith("]") || ((j+1 == enStr.length) && enStr.length != 1)) {	//空だけど、[]で終わってる場所（（enStr2[0]が何もない状態）
						strPlus[i][j*2]=new StringPlus(enStr2[0], 0xffffcc00, p);					//[以降の文字を強調色に
						strPlus[i][j*2+1]=new StringPlus("", 0xffffffff, p);						//]以降の文字を白に
					} else {	//［が途中にない
						strPlus[i][j*2]=new StringPlus(enStr2[0], 0xffffffff, p);					//文字を白に
						strPlus[i][j*2+1]=new StringPlus("", 0xffffffff, p);						//]以降の文字を白に
					}
				}
			}
		}
	}
}
