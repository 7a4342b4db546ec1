/*
 * Generates random display filler from the fixed arrays below: masked user labels, "minutes, hours
 * or days ago" labels, and avatar resource ids drawn one at a time or as a list.
 */
package app.util;

import app.textutil.StringHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RandomContent {

    public static String[] mobilePrefixes = "134,135,136,137,138,139,150,151,152,157,158,159,130,131,132,155,156,133,153,180,177,132"
            .split(",");
    public static String[] timeAgoLabels = "1分钟前,2分钟前,3分钟前,4分钟前,5分钟前,6分钟前,7分钟前,8分钟前,9分钟前,10分钟前,11分钟前,12分钟前,13分钟前,14分钟前,15分钟前,16分钟前,17分钟前,18分钟前,19分钟前,20分钟前,1小时前,2小时前,3小时前,4小时前,5小时前,6小时前,7小时前,8小时前,9小时前,1天前,2天前,3天前"
            .split(",");
    public static String[] vipLabels = "「年会员VIP」,「年会员VIP」".split(",");

    public static int[] avaterResIds = new int[]{2131231639, 2131231650, 2131231661, 2131231665, 2131231666, 2131231667, 2131231668,
            2131231669, 2131231670, 2131231640, 2131231641, 2131231642, 2131231643, 2131231644, 2131231645, 2131231646,
            2131231647, 2131231648, 2131231649, 2131231651, 2131231652, 2131231653, 2131231654, 2131231655, 2131231656,
            2131231657, 2131231658, 2131231659, 2131231660, 2131231662, 2131231663, 2131231664};

    public static String randomUserMask() {
        StringBuilder sb = StringHelper.newBuilderString("用户");
        // The result reads "用户" + a mobile prefix + "****" + a four-digit suffix + "成为".
        int prefixIdx = randomInt(0, mobilePrefixes.length - 1);
        String prefixStr = mobilePrefixes[prefixIdx];
        String index1 = String.valueOf(randomInt(1, 888) + 10000).substring(1);
        // randomInt(1, 9100) + 10000 lies in 10001..19100, and dropping the leading 1 always
        // leaves four digits, "0001" to "9100".
        String index2 = String.valueOf(randomInt(1, 9100) + 10000).substring(1);
        String userName = prefixStr + "****" + index2;
        String vipName = "成为";
        sb.append(userName);
        sb.append(vipName);
        return sb.toString();
    }

    public static int randomInt(int min, int max) {
        // Both bounds are inclusive: Math.random() is below 1, so for (0, 3) the product stays
        // under 4 and the cast truncates to 0..3.
        return (int) (Math.random() * (max - min + 1) + min);
    }

    public static String randomTimeAgo() {
        try {
            // The index stays within 0..length-1 because Math.random() is below 1; the catch
            // returns the thirteenth label.
            int i = (int) (Math.random() * timeAgoLabels.length);
            return timeAgoLabels[i];
        } catch (Exception e) {
            e.printStackTrace();
            return timeAgoLabels[12];
        }
    }

    public static int randomAvatarRes() {
        try {
            return avaterResIds[(new Random()).nextInt(avaterResIds.length)];
        } catch (Exception e) {
            e.printStackTrace();
            return 2131231664;
        }
    }

    public static List<Integer> randomAvatarResList() {
        // Draws as many ids as the array holds, each independently, so the list can repeat some
        // ids and miss others.
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < avaterResIds.length; i++) {
            Integer avatarId = avaterResIds[(new Random()).nextInt(avaterResIds.length)];
            list.add(avatarId);
        }
        return list;
    }
}
