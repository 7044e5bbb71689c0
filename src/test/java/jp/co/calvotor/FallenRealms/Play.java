package jp.co.calvotor.FallenRealms;

import org.junit.Test;

/**
* 起動コマンド (README): ポート 18080 のスタンドインで起動し、-Dtaps="x,y;x,y" をタップ ("x,y1,y2" は縦ドラッグ) して
* 毎回の画面を target/play/NN.png に書き出す。保存先 target/gameserver-store は次の起動に残る。
**/
public class Play extends Player {
	@Test
	public void play() throws Exception {
		port = 18080;
		start(true);
		shot("00");
		int n = 1;
		for (String t : System.getProperty("taps", "").split(";")) {
			if (t.trim().isEmpty()) continue;
			String[] xy = t.split(",");
			if (xy.length == 3) drag(Integer.parseInt(xy[0].trim()), Integer.parseInt(xy[1].trim()), Integer.parseInt(xy[2].trim()));
			else tap(Integer.parseInt(xy[0].trim()), Integer.parseInt(xy[1].trim()));
			shot(String.format("%02d", n++));
		}
	}
}
