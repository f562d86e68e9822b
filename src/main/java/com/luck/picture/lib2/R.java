package com.luck.picture.lib2;

public final class R {
    private R() {}

    public static final class anim {
        public static int ps_anim_album_dismiss = 0x7f01004c;
        public static int ps_anim_album_show = 0x7f01004d;
        public static int ps_anim_anticipate_interpolator = 0x7f010050;
        public static int ps_anim_down_out = 0x7f010051;
        public static int ps_anim_enter = 0x7f010052;
        public static int ps_anim_exit = 0x7f010053;
        public static int ps_anim_fade_in = 0x7f010054;
        public static int ps_anim_fade_out = 0x7f010055;
        public static int ps_anim_fall_enter = 0x7f010056;
        public static int ps_anim_layout_fall_enter = 0x7f010057;
        public static int ps_anim_modal_in = 0x7f010058;
        public static int ps_anim_modal_out = 0x7f010059;
        public static int ps_anim_overshoot_interpolator = 0x7f01005a;
        public static int ps_anim_up_in = 0x7f01005b;
        public static int ps_zoom_anim_in = 0x7f01005c;
        public static int ps_zoom_anim_out = 0x7f01005d;

        private anim() {}
    }

    public static final class attr {
        public static int assetName = 0x7f04003c;
        public static int panEnabled = 0x7f0403ce;
        public static int psBottomNormal = 0x7f0403f3;
        public static int psCorners = 0x7f0403f4;
        public static int psNormalBackground = 0x7f0403f5;
        public static int psNormalText = 0x7f0403f6;
        public static int psNormalTextColor = 0x7f0403f7;
        public static int psNormalTextSize = 0x7f0403f8;
        public static int psNumMode = 0x7f0403f9;
        public static int psSelectedBackground = 0x7f0403fa;
        public static int psSelectedText = 0x7f0403fb;
        public static int psSelectedTextColor = 0x7f0403fc;
        public static int psSelectedTextSize = 0x7f0403fd;
        public static int psTopNormal = 0x7f0403fe;
        public static int quickScaleEnabled = 0x7f040405;
        public static int src = 0x7f04047b;
        public static int stroke_Width = 0x7f040492;
        public static int tileBackgroundColor = 0x7f040523;
        public static int zoomEnabled = 0x7f0405b8;

        private attr() {}
    }

    public static final class color {
        public static int ps_color_0077F6 = 0x7f0602f3;
        public static int ps_color_20 = 0x7f0602f4;
        public static int ps_color_20c064 = 0x7f0602f5;
        public static int ps_color_33 = 0x7f0602f6;
        public static int ps_color_394a3e = 0x7f0602f7;
        public static int ps_color_4d = 0x7f0602f8;
        public static int ps_color_4e4d4e = 0x7f0602f9;
        public static int ps_color_529BeA = 0x7f0602fa;
        public static int ps_color_53575e = 0x7f0602fb;
        public static int ps_color_66 = 0x7f0602fc;
        public static int ps_color_70 = 0x7f0602fd;
        public static int ps_color_80 = 0x7f0602fe;
        public static int ps_color_80_white = 0x7f0602ff;
        public static int ps_color_8D57FC = 0x7f060300;
        public static int ps_color_99_black = 0x7f060301;
        public static int ps_color_9b = 0x7f060302;
        public static int ps_color_E4E4E4 = 0x7f060303;
        public static int ps_color_a83 = 0x7f060304;
        public static int ps_color_aab2bd = 0x7f060305;
        public static int ps_color_ba3 = 0x7f060306;
        public static int ps_color_bd = 0x7f060307;
        public static int ps_color_bfe85d = 0x7f060308;
        public static int ps_color_black = 0x7f060309;
        public static int ps_color_blue = 0x7f06030a;
        public static int ps_color_e = 0x7f06030b;
        public static int ps_color_e0ff6100 = 0x7f06030c;
        public static int ps_color_eb = 0x7f06030d;
        public static int ps_color_ec = 0x7f06030e;
        public static int ps_color_f0 = 0x7f06030f;
        public static int ps_color_f2 = 0x7f060310;
        public static int ps_color_fa = 0x7f060311;
        public static int ps_color_fa632d = 0x7f060312;
        public static int ps_color_ff572e = 0x7f060313;
        public static int ps_color_ffd042 = 0x7f060314;
        public static int ps_color_ffe85d = 0x7f060315;
        public static int ps_color_grey = 0x7f060316;
        public static int ps_color_grey_3e = 0x7f060317;
        public static int ps_color_half_grey = 0x7f060318;
        public static int ps_color_half_white = 0x7f060319;
        public static int ps_color_light_grey = 0x7f06031a;
        public static int ps_color_transparent = 0x7f06031b;
        public static int ps_color_transparent_e0db = 0x7f06031c;
        public static int ps_color_transparent_white = 0x7f06031d;
        public static int ps_color_white = 0x7f06031e;

        private color() {}
    }

    public static final class drawable {
        public static int ps_album_bg = 0x7f080350;
        public static int ps_anim_progress = 0x7f080351;
        public static int ps_audio_placeholder = 0x7f080352;
        public static int ps_btn_left_bottom_selector = 0x7f080353;
        public static int ps_btn_left_normal = 0x7f080354;
        public static int ps_btn_left_select = 0x7f080355;
        public static int ps_btn_right_bottom_selector = 0x7f080356;
        public static int ps_btn_right_normal = 0x7f080357;
        public static int ps_btn_right_select = 0x7f080358;
        public static int ps_btn_selector = 0x7f080359;
        public static int ps_cancel_default_bg = 0x7f08035a;
        public static int ps_checkbox_selector = 0x7f08035b;
        public static int ps_default_album_oval = 0x7f08035c;
        public static int ps_default_num_oval = 0x7f08035d;
        public static int ps_default_num_oval_normal = 0x7f08035e;
        public static int ps_default_num_oval_selected = 0x7f08035f;
        public static int ps_default_num_selector = 0x7f080360;
        public static int ps_dialog_loading_bg = 0x7f080361;
        public static int ps_dialog_shadow = 0x7f080362;
        public static int ps_gif_tag = 0x7f080363;
        public static int ps_ic_action_pause = 0x7f080364;
        public static int ps_ic_action_play = 0x7f080365;
        public static int ps_ic_audio = 0x7f080366;
        public static int ps_ic_audio_placeholder = 0x7f080367;
        public static int ps_ic_audio_play = 0x7f080368;
        public static int ps_ic_audio_play_cover = 0x7f080369;
        public static int ps_ic_audio_stop = 0x7f08036a;
        public static int ps_ic_black_back = 0x7f08036c;
        public static int ps_ic_camera = 0x7f08036d;
        public static int ps_ic_default_arrow = 0x7f08036e;
        public static int ps_ic_delete = 0x7f08036f;
        public static int ps_ic_editor = 0x7f080370;
        public static int ps_ic_fast_play = 0x7f080371;
        public static int ps_ic_grey_arrow = 0x7f080372;
        public static int ps_ic_no_data = 0x7f080373;
        public static int ps_ic_normal = 0x7f080374;
        public static int ps_ic_normal_back = 0x7f080375;
        public static int ps_ic_placeholder = 0x7f080376;
        public static int ps_ic_preview_selected = 0x7f080377;
        public static int ps_ic_progress = 0x7f080378;
        public static int ps_ic_seek_bar_thumb = 0x7f080379;
        public static int ps_ic_selected = 0x7f08037a;
        public static int ps_ic_shadow_bg = 0x7f08037b;
        public static int ps_ic_slow_audio = 0x7f08037c;
        public static int ps_ic_trans_1px = 0x7f08037d;
        public static int ps_ic_video = 0x7f08037e;
        public static int ps_ic_video_play = 0x7f08037f;
        public static int ps_ic_white_back = 0x7f080380;
        public static int ps_image_placeholder = 0x7f080381;
        public static int ps_item_select_bg = 0x7f080382;
        public static int ps_layer_audio_progress = 0x7f080383;
        public static int ps_layer_progress = 0x7f080384;
        public static int ps_original_checkbox = 0x7f080387;
        public static int ps_original_default_normal = 0x7f080388;
        public static int ps_original_default_selected = 0x7f080389;
        public static int ps_original_wechat_normal = 0x7f08038a;
        public static int ps_preview_checkbox_selector = 0x7f08038c;
        public static int ps_preview_gallery_bg = 0x7f08038d;
        public static int ps_preview_gallery_frame = 0x7f08038e;
        public static int ps_select_complete_bg = 0x7f080391;
        public static int ps_select_complete_normal_bg = 0x7f080392;
        public static int ps_video_controller_bg = 0x7f080394;
        public static int ps_view_normal = 0x7f080395;
        public static int ps_view_press = 0x7f080396;

        private drawable() {}
    }

    public static final class id {
        public static int album_list = 0x7f0a0056;
        public static int bottom_line = 0x7f0a0082;
        public static int btn_cancel = 0x7f0a00d1;
        public static int btn_commit = 0x7f0a00d2;
        public static int fragment_container = 0x7f0a01b2;
        public static int iv_cover = 0x7f0a0248;
        public static int iv_editor = 0x7f0a024a;
        public static int iv_image = 0x7f0a024c;
        public static int iv_play = 0x7f0a0257;
        public static int iv_play_audio = 0x7f0a0258;
        public static int iv_play_back = 0x7f0a0259;
        public static int iv_play_fast = 0x7f0a025a;
        public static int iv_play_video = 0x7f0a025b;
        public static int iv_preview_cover = 0x7f0a025c;
        public static int iv_video_flag = 0x7f0a025e;
        public static int loading = 0x7f0a0521;
        public static int magical = 0x7f0a0525;
        public static int pb_loading = 0x7f0a05a1;
        public static int ps_bottom_nar_bar = 0x7f0a05d7;
        public static int ps_iv_arrow = 0x7f0a05d9;
        public static int ps_iv_delete = 0x7f0a05da;
        public static int ps_iv_first_cover = 0x7f0a05db;
        public static int ps_iv_left_back = 0x7f0a05dc;
        public static int ps_recycler = 0x7f0a05dd;
        public static int ps_rv_gallery = 0x7f0a05e0;
        public static int ps_status_bar = 0x7f0a05e1;
        public static int ps_title_bar = 0x7f0a05e2;
        public static int ps_tv_album_name = 0x7f0a05e3;
        public static int ps_tv_cancel = 0x7f0a05e4;
        public static int ps_tv_check = 0x7f0a05e5;
        public static int ps_tv_complete = 0x7f0a05e6;
        public static int ps_tv_current_data_time = 0x7f0a05e7;
        public static int ps_tv_data_empty = 0x7f0a05e8;
        public static int ps_tv_editor = 0x7f0a05e9;
        public static int ps_tv_original = 0x7f0a05ea;
        public static int ps_tv_photo = 0x7f0a05eb;
        public static int ps_tv_preview = 0x7f0a05ec;
        public static int ps_tv_select_num = 0x7f0a05ed;
        public static int ps_tv_select_tag = 0x7f0a05ee;
        public static int ps_tv_selected = 0x7f0a05ef;
        public static int ps_tv_title = 0x7f0a05f1;
        public static int ps_tv_video = 0x7f0a05f2;
        public static int rootView = 0x7f0a061d;
        public static int round_group = 0x7f0a0624;
        public static int seek_bar = 0x7f0a0668;
        public static int support_container = 0x7f0a06b4;
        public static int top_line = 0x7f0a06f1;
        public static int tvTitle = 0x7f0a0793;
        public static int tv_audio_name = 0x7f0a07ba;
        public static int tv_camera = 0x7f0a07bc;
        public static int tv_confirm = 0x7f0a07be;
        public static int tv_content = 0x7f0a07bf;
        public static int tv_current_time = 0x7f0a07c2;
        public static int tv_duration = 0x7f0a07c4;
        public static int tv_media_tag = 0x7f0a07cb;
        public static int tv_total_duration = 0x7f0a07d9;
        public static int video_line = 0x7f0a0804;
        public static int view_border = 0x7f0a0833;
        public static int view_mask = 0x7f0a0835;

        private id() {}
    }

    public static final class layout {
        public static int ps_activity_container = 0x7f0d0214;
        public static int ps_activity_container_2 = 0x7f0d0215;
        public static int ps_album_item = 0x7f0d0217;
        public static int ps_album_item_2 = 0x7f0d0218;
        public static int ps_album_window = 0x7f0d0219;
        public static int ps_album_window_2 = 0x7f0d021a;
        public static int ps_alert_dialog = 0x7f0d021b;
        public static int ps_alert_dialog_2 = 0x7f0d021c;
        public static int ps_audio_controller = 0x7f0d021d;
        public static int ps_audio_controller_2 = 0x7f0d021e;
        public static int ps_common_dialog = 0x7f0d0220;
        public static int ps_common_dialog_2 = 0x7f0d0221;
        public static int ps_dialog_camera_selected = 0x7f0d0224;
        public static int ps_dialog_camera_selected_2 = 0x7f0d0225;
        public static int ps_empty = 0x7f0d0226;
        public static int ps_empty_2 = 0x7f0d0227;
        public static int ps_fragment_external_preview = 0x7f0d0228;
        public static int ps_fragment_external_preview_2 = 0x7f0d0229;
        public static int ps_fragment_number_preview = 0x7f0d022a;
        public static int ps_fragment_number_preview_2 = 0x7f0d022b;
        public static int ps_fragment_number_selector = 0x7f0d022c;
        public static int ps_fragment_number_selector_2 = 0x7f0d022d;
        public static int ps_fragment_preview = 0x7f0d022e;
        public static int ps_fragment_preview_2 = 0x7f0d022f;
        public static int ps_fragment_selector = 0x7f0d0230;
        public static int ps_fragment_selector_2 = 0x7f0d0231;
        public static int ps_item_grid_audio = 0x7f0d0232;
        public static int ps_item_grid_audio_2 = 0x7f0d0233;
        public static int ps_item_grid_camera = 0x7f0d0234;
        public static int ps_item_grid_camera_2 = 0x7f0d0235;
        public static int ps_item_grid_image = 0x7f0d0236;
        public static int ps_item_grid_image_2 = 0x7f0d0237;
        public static int ps_item_grid_video = 0x7f0d0238;
        public static int ps_item_grid_video_2 = 0x7f0d0239;
        public static int ps_preview_audio = 0x7f0d023a;
        public static int ps_preview_audio_2 = 0x7f0d023b;
        public static int ps_preview_gallery_item = 0x7f0d023c;
        public static int ps_preview_gallery_item_2 = 0x7f0d023d;
        public static int ps_preview_image = 0x7f0d023e;
        public static int ps_preview_image_2 = 0x7f0d023f;
        public static int ps_preview_video = 0x7f0d0240;
        public static int ps_preview_video_2 = 0x7f0d0241;
        public static int ps_reminder_dialog = 0x7f0d0243;
        public static int ps_reminder_dialog_2 = 0x7f0d0244;
        public static int ps_video_controller = 0x7f0d0246;
        public static int ps_video_controller_2 = 0x7f0d0247;

        private layout() {}
    }

    public static final class string {
        public static int ps_all_audio = 0x7f1301c9;
        public static int ps_audio = 0x7f1301ca;
        public static int ps_audio_empty = 0x7f1301cb;
        public static int ps_audio_error = 0x7f1301cc;
        public static int ps_camera = 0x7f1301cd;
        public static int ps_camera_roll = 0x7f1301ce;
        public static int ps_camera_roll_num = 0x7f1301cf;
        public static int ps_cancel = 0x7f1301d0;
        public static int ps_choose_limit_seconds = 0x7f1301d1;
        public static int ps_choose_max_seconds = 0x7f1301d2;
        public static int ps_choose_min_seconds = 0x7f1301d3;
        public static int ps_completed = 0x7f1301d4;
        public static int ps_confirm = 0x7f1301d5;
        public static int ps_current_month = 0x7f1301d6;
        public static int ps_current_week = 0x7f1301d7;
        public static int ps_data_exception = 0x7f1301d8;
        public static int ps_data_null = 0x7f1301d9;
        public static int ps_default_original_image = 0x7f1301da;
        public static int ps_done = 0x7f1301db;
        public static int ps_done_front_num = 0x7f1301dc;
        public static int ps_editor = 0x7f1301dd;
        public static int ps_empty = 0x7f1301de;
        public static int ps_empty_audio_title = 0x7f1301df;
        public static int ps_empty_title = 0x7f1301e0;
        public static int ps_error = 0x7f1301e1;
        public static int ps_gif_tag = 0x7f1301e2;
        public static int ps_go_setting = 0x7f1301e3;
        public static int ps_jurisdiction = 0x7f1301e4;
        public static int ps_know = 0x7f1301e5;
        public static int ps_long_chart = 0x7f1301e6;
        public static int ps_message_audio_max_num = 0x7f1301e7;
        public static int ps_message_max_num = 0x7f1301e8;
        public static int ps_message_video_max_num = 0x7f1301e9;
        public static int ps_min_audio_num = 0x7f1301ea;
        public static int ps_min_img_num = 0x7f1301eb;
        public static int ps_min_video_num = 0x7f1301ec;
        public static int ps_not_crop_data = 0x7f1301ed;
        public static int ps_original_image = 0x7f1301ee;
        public static int ps_pause_audio = 0x7f1301ef;
        public static int ps_photograph = 0x7f1301f0;
        public static int ps_play_audio = 0x7f1301f1;
        public static int ps_please = 0x7f1301f2;
        public static int ps_please_select = 0x7f1301f3;
        public static int ps_preview = 0x7f1301f4;
        public static int ps_preview_image_num = 0x7f1301f5;
        public static int ps_preview_num = 0x7f1301f6;
        public static int ps_prompt = 0x7f1301f7;
        public static int ps_prompt_audio_content = 0x7f1301f8;
        public static int ps_prompt_image_content = 0x7f1301f9;
        public static int ps_prompt_video_content = 0x7f1301fa;
        public static int ps_quit_audio = 0x7f1301fb;
        public static int ps_record_video = 0x7f1301fc;
        public static int ps_rule = 0x7f1301fd;
        public static int ps_save_audio_error = 0x7f1301fe;
        public static int ps_save_error = 0x7f1301ff;
        public static int ps_save_image_error = 0x7f130200;
        public static int ps_save_success = 0x7f130201;
        public static int ps_save_video_error = 0x7f130202;
        public static int ps_select = 0x7f130203;
        public static int ps_select_audio_max_second = 0x7f130204;
        public static int ps_select_audio_min_second = 0x7f130205;
        public static int ps_select_max_size = 0x7f130206;
        public static int ps_select_min_size = 0x7f130207;
        public static int ps_select_no_support = 0x7f130208;
        public static int ps_select_video_max_second = 0x7f130209;
        public static int ps_select_video_min_second = 0x7f13020a;
        public static int ps_send = 0x7f13020b;
        public static int ps_send_num = 0x7f13020c;
        public static int ps_stop_audio = 0x7f13020d;
        public static int ps_take_picture = 0x7f13020e;
        public static int ps_tape = 0x7f13020f;
        public static int ps_use_camera = 0x7f130210;
        public static int ps_use_sound = 0x7f130211;
        public static int ps_video_error = 0x7f130212;
        public static int ps_video_toast = 0x7f130213;
        public static int ps_warning = 0x7f130214;
        public static int ps_webp_tag = 0x7f130215;

        private string() {}
    }

    public static final class style {
        public static int AppTheme = 0x7f14000a;
        public static int Base_Theme_NoActionBar = 0x7f140071;
        public static int PictureThemeDialogFragmentAnim = 0x7f140166;
        public static int PictureThemeDialogWindowStyle = 0x7f140167;
        public static int PictureThemeWindowStyle = 0x7f140168;
        public static int Picture_Theme_AlertDialog = 0x7f140162;
        public static int Picture_Theme_Dialog = 0x7f140163;
        public static int Picture_Theme_Dialog_AudioStyle = 0x7f140164;
        public static int Picture_Theme_Translucent = 0x7f140165;

        private style() {}
    }

    public static final class styleable {
        public static int[] SelectorLongScaleImageView = {
            0x7f04003c, 0x7f0403ce, 0x7f040405, 0x7f04047b,
            0x7f040523, 0x7f0405b8
        };
        public static int SelectorLongScaleImageView_assetName = 0;
        public static int SelectorLongScaleImageView_panEnabled = 1;
        public static int SelectorLongScaleImageView_quickScaleEnabled = 2;
        public static int SelectorLongScaleImageView_src = 3;
        public static int SelectorLongScaleImageView_tileBackgroundColor = 4;
        public static int SelectorLongScaleImageView_zoomEnabled = 5;
        public static int[] SelectorMediumBoldTextView = { 0x7f040492 };
        public static int SelectorMediumBoldTextView_stroke_Width = 0;
        public static int[] SelectorRoundCornerRelativeLayout = { 0x7f0403f3, 0x7f0403f4, 0x7f0403fe };
        public static int SelectorRoundCornerRelativeLayout_psBottomNormal = 0;
        public static int SelectorRoundCornerRelativeLayout_psCorners = 1;
        public static int SelectorRoundCornerRelativeLayout_psTopNormal = 2;
        public static int[] SelectorStyleTextView = {
            0x7f0403f5, 0x7f0403f6, 0x7f0403f7, 0x7f0403f8,
            0x7f0403f9, 0x7f0403fa, 0x7f0403fb, 0x7f0403fc,
            0x7f0403fd
        };
        public static int SelectorStyleTextView_psNormalBackground = 0;
        public static int SelectorStyleTextView_psNormalText = 1;
        public static int SelectorStyleTextView_psNormalTextColor = 2;
        public static int SelectorStyleTextView_psNormalTextSize = 3;
        public static int SelectorStyleTextView_psNumMode = 4;
        public static int SelectorStyleTextView_psSelectedBackground = 5;
        public static int SelectorStyleTextView_psSelectedText = 6;
        public static int SelectorStyleTextView_psSelectedTextColor = 7;
        public static int SelectorStyleTextView_psSelectedTextSize = 8;

        private styleable() {}
    }

    public static final class xml {
        public static int ps_file_paths = 0x7f16000a;

        private xml() {}
    }
}
