/*
 * Holds one received gift; numbers start at -1, strings empty, and only this package can construct
 * it.
 */
package jp.co.calvotor.FallenRealms;

public class GiftList {
  public long user_id = -1L;
  public long send_user_id = -1L;
  public int send_time = -1;
  public long send_social_user_id = -1L;
  public String send_name = "";
  public String item_id = "";
  public short num = -1;
  public byte receive_flag = -1;
  public int create_time = -1;
  public int update_time = -1;

  GiftList() {
  }
}
