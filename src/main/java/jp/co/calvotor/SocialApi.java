/*
 * Wraps the social SDK in static methods whose results are cached in static fields shared by every
 * caller. init stores the activity, clears the cached user data and configures the SDK; the
 * getters then read the current session and update the matching field. The constructor resets the
 * same fields but does not configure the SDK.
 */
package jp.co.calvotor;

import android.app.Activity;
import android.util.Log;

import com.jalvedex.purchase.PPYPayment;
import com.jalvedex.purchase.PPYPaymentDelegate;
import com.jalvedex.social.PPYSNSRegion;
import com.jalvedex.social.PPYSession;
import com.jalvedex.social.PPYSocial;
import com.jalvedex.social.PPYSocialQuery;
import com.jalvedex.social.PPYUser;

import java.util.List;

import org.json.JSONObject;

public class SocialApi {
  static Activity acon;
  public static String avatarImageUrl;
  /**
   * ppyFriendId and ppyFriendName are parallel arrays rebuilt by getFriendList, with ppyFriendSize
   * as their length.
   */
  public static int[] ppyFriendId;
  private static List<PPYUser> ppyFriendList;
  public static String[] ppyFriendName;
  public static int ppyFriendSize;
  public static int ppyId;
  public static int ppyMoney;
  public static String ppyName;
  /**
   * Becomes 1 when the SDK asks for the API key and 2 when it asks for the language, so it shows
   * how far the configuration callbacks have run; init and the constructor reset it to 0.
   */
  public static int status;

  public SocialApi(Activity con) {
    status = 0;
    acon = con;
    avatarImageUrl = null;
    ppyId = 0;
    ppyName = null;
    Log.d("SocialAPI", " Instance");
  }

  public static void init(Activity con) {
    status = 0;
    acon = con;
    avatarImageUrl = null;
    ppyId = 0;
    ppyName = null;
    Log.d("SocialAPI", " init");
    PPYSocial.initWithConfig(acon, new PPYSocial.Config() {
      @Override
      public String getApiKey() {
        SocialApi.status = 1;
        return "YOUR_API_KEY";
      }

      @Override
      public String getChinaApiKey() {
        return "the api key for Papaya China SNS";
      }

      @Override
      public PPYSNSRegion getSNSRegion() {
        return PPYSNSRegion.GLOBAL;
      }

      @Override
      public String getPreferredLanguage() {
        SocialApi.status = 2;
        return "auto";
      }

      @Override
      public int getBillingChannels() {
        return Integer.MAX_VALUE;
      }

      @Override
      public int timeToShowRegistration() {
        return 0;
      }

      @Override
      public boolean isLeaderboardVisible() {
        return false;
      }
    });
    Log.d("SocialAPI", " init-end");
  }

  public static String getNickname() {
    ppyName = PPYSession.getInstance().getNickname();
    return ppyName;
  }

  public static int getId() {
    ppyId = PPYSession.getInstance().getUID();
    return ppyId;
  }

  /**
   * Each call builds a fresh payment and delegate; the callbacks ignore every outcome, so the
   * returned balance is all the caller gets.
   */
  public static int getMoney() {
    JSONObject payload = new JSONObject();
    PPYPaymentDelegate paymentDelegate = new PPYPaymentDelegate() {
      @Override
      public void onPaymentFinished(PPYPayment payment) {
      }

      @Override
      public void onPaymentFailed(PPYPayment payment, int errorCode, String error) {
      }

      @Override
      public void onPaymentClosed(PPYPayment payment) {
      }
    };
    // an empty payment is only used to read the balance
    PPYPayment payment = new PPYPayment("", "", 0, payload, paymentDelegate);
    return payment.getPapayas();
  }

  public static void getFriendList() {
    // Replaces the cached list and rebuilds both arrays on every call; an empty friend list gives
    // arrays of length 0.
    ppyFriendList = PPYSession.getInstance().listFriends();
    ppyFriendSize = ppyFriendList.size();
    ppyFriendName = new String[ppyFriendSize];
    ppyFriendId = new int[ppyFriendSize];
    for (int i = 0; i < ppyFriendSize; i++) {
      ppyFriendName[i] = ppyFriendList.get(i).getNickname();
      ppyFriendId[i] = ppyFriendList.get(i).getUserID();
      Log.d("SocialApi", "no" + i + " Name=" + ppyFriendName[i] + "  ID=" + ppyFriendId[i]);
    }
  }

  public static void RecommendApp() {
    Log.d("SocialApi", "Recommend 0");
    PPYSocial.recommendMyApp("Lets's play Lich!!!");
    Log.d("SocialApi", "Recommend 1");
  }

  /**
   * Returns the cached field, which init and the constructor reset to null.
   */
  public static String avatarImageUrl() {
    return avatarImageUrl;
  }

  /**
   * Queues a send_notification query with uid and message; success or failure is only logged by
   * the delegate, and the method returns 0 in every case, including when building the query
   * throws.
   */
  public static int sendNotification(int id, String message) {
    int ret = 0;
    try {
      PPYSocialQuery query = new PPYSocialQuery("send_notification", new PPYSocialQuery.QueryDelegate() {
        @Override
        public void onQueryFailed(PPYSocialQuery q, String error) {
          Log.d("send notification", "Failed");
        }

        @Override
        public void onQueryResponse(PPYSocialQuery q, JSONObject response) {
          Log.d("send notification", "success??");
        }
      });
      query.put("uid", id);
      query.put("message", message);
      PPYSocial.query(query);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return ret;
  }
}
