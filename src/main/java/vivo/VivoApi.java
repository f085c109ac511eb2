package vivo;

/**
 * The plug-in's ids in the vivo ad platform. The values here are placeholders: each game puts its own.
 */
public class VivoApi {
    public static String app_ads_id = "app_ads_id";
    public static String ads_splash_pos_id = "splash_pos_id";
    public static String ads_banner_pos_id_bigger = "banner_pos_id";
    public static String ads_native_express_banner_pos_id = "native_express_banner_pos_id";
    public static String ads_video_pos_id = "video_pos_id";
    public static String ads_xuanfu_pos_id = "float_icon_pos_id";
    public static String ads_inter_video_pos_id = "inter_video_pos_id";
    public static String ads_inter_pos_id = "inter_pos_id";
    public static String ads_native_express_pos_id_1 = "native_express_pos_id_1";
    public static String ads_native_express_pos_id_2 = "native_express_pos_id_2";
}
