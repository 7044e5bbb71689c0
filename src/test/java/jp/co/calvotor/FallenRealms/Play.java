/*
 * Replays a scripted session from the command line on port 18080, saving a PNG of the screen
 * before any input and after each tap or drag. Unlike other tests it keeps the logo wait and the
 * default store, because start makes a temporary store only when port is 0.
 */
package jp.co.calvotor.FallenRealms;

import org.junit.Test;

/**
* 起動コマンド (README): ポート 18080 のスタンドインで起動し、-Dtaps="x,y;x,y" をタップ ("x,y1,y2" は縦ドラッグ、"x,y*N" は N 回) して
* 毎回の画面を target/play/NN.png に書き出す。-Dseed=N で乱数 (出会い・ドロップ・逃走など) を固定する。保存先 target/gameserver-store は次の起動に残る。
**/
public class Play extends Player {
	@Test
	public void play() throws Exception {
		port = 18080;
		if (System.getProperty("seed") != null) LichView.rnd = new java.util.Random(Long.getLong("seed"));
		start(true);
		shot("00");
		int n = 1;
		for (String t : System.getProperty("taps", "").split(";")) {
			if (t.trim().isEmpty()) continue;
			String[] xy = t.split(",");
			// The last field is split on '*', so '400,300*3' taps (400,300) three times; with no
			// '*' rep has one element and the count is 1.
			String[] rep = xy[xy.length - 1].split("\\*");
			xy[xy.length - 1] = rep[0];
			for (int k = rep.length > 1 ? Integer.parseInt(rep[1].trim()) : 1; k > 0; k--) {
				// Three fields mean a vertical drag x,y1,y2; two mean a tap.
				if (xy.length == 3) drag(Integer.parseInt(xy[0].trim()), Integer.parseInt(xy[1].trim()), Integer.parseInt(xy[2].trim()));
				else tap(Integer.parseInt(xy[0].trim()), Integer.parseInt(xy[1].trim()));
				System.out.println("play " + n + ": " + t.trim() + " -> scene " + LichView.appStatN + "/" + LichView.subStat);
				// Numbered from 01 after the 00 shot; each repeat gets its own number.
				shot(String.format("%02d", n++));
			}
		}
	}
}
