package adam.com.baselib;

public final class R {
	private R() {
	}

	public static final class layout {
		private layout() {
		}

		public static final int layout_progress = 2131492983;

		public static final int swipeback_layout = 2131493075;
	}

	public static final class drawable {
		private drawable() {
		}

		public static final int main_tab_home_bg = 2131231473;
		public static final int round_rect_alpha_grey = 2131231594;

		public static final int bg_status_bar = 2131231116;
		public static final int shadow_bottom = 2131231600;
		public static final int shadow_left = 2131231601;
		public static final int shadow_right = 2131231602;
	}

	public static final class id {
		private id() {
		}

		public static final int swipe = 2131296945;
		public static final int right = 2131296851;
		public static final int left = 2131296650;
		public static final int bottom = 2131296390;
		public static final int all = 2131296355;
	}

	public static final class anim {
		private anim() {
		}

		public static final int push_left = 2130772017;
		public static final int push_right = 2130772019;
		public static final int push_in = 2130772016;
		public static final int push_out = 2130772018;

		public static final int alpha_in = 2130771980;
		public static final int alpha_out = 2130771981;
		public static final int pull_left = 2130772014;
		public static final int pull_right = 2130772015;

		public static final int selector_bottom_in = 2130772022;
		public static final int selector_bottom_out = 2130772023;
	}

	public static final class color {
		private color() {
		}

		public static final int theme_color = 2131100812;

		public static final int bg_color = 2131099686;
		public static final int black_no_alpha = 2131099690;
		public static final int btn_login_gradient_end = 2131099703;
		public static final int btn_login_gradient_start = 2131099704;

		public static final int md_amber_100 = 2131100444;
		public static final int md_amber_200 = 2131100445;
		public static final int md_amber_300 = 2131100446;
		public static final int md_amber_400 = 2131100447;
		public static final int md_amber_50 = 2131100448;
		public static final int md_amber_500 = 2131100449;
		public static final int md_amber_600 = 2131100450;
		public static final int md_amber_700 = 2131100451;
		public static final int md_amber_800 = 2131100452;
		public static final int md_amber_900 = 2131100453;
		public static final int md_amber_A100 = 2131100454;
		public static final int md_amber_A200 = 2131100455;
		public static final int md_amber_A400 = 2131100456;
		public static final int md_amber_A700 = 2131100457;

		public static final int md_black_1000 = 2131100458;

		public static final int md_blue_100 = 2131100459;
		public static final int md_blue_200 = 2131100460;
		public static final int md_blue_300 = 2131100461;
		public static final int md_blue_400 = 2131100462;
		public static final int md_blue_50 = 2131100463;
		public static final int md_blue_500 = 2131100464;
		public static final int md_blue_600 = 2131100465;
		public static final int md_blue_700 = 2131100466;
		public static final int md_blue_800 = 2131100467;
		public static final int md_blue_900 = 2131100468;
		public static final int md_blue_A100 = 2131100469;
		public static final int md_blue_A200 = 2131100470;
		public static final int md_blue_A400 = 2131100471;
		public static final int md_blue_A700 = 2131100472;

		public static final int md_blue_grey_100 = 2131100473;
		public static final int md_blue_grey_200 = 2131100474;
		public static final int md_blue_grey_300 = 2131100475;
		public static final int md_blue_grey_400 = 2131100476;
		public static final int md_blue_grey_50 = 2131100477;
		public static final int md_blue_grey_500 = 2131100478;
		public static final int md_blue_grey_600 = 2131100479;
		public static final int md_blue_grey_700 = 2131100480;
		public static final int md_blue_grey_800 = 2131100481;
		public static final int md_blue_grey_900 = 2131100482;

		public static final int md_brown_100 = 2131100483;
		public static final int md_brown_200 = 2131100484;
		public static final int md_brown_300 = 2131100485;
		public static final int md_brown_400 = 2131100486;
		public static final int md_brown_50 = 2131100487;
		public static final int md_brown_500 = 2131100488;
		public static final int md_brown_600 = 2131100489;
		public static final int md_brown_700 = 2131100490;
		public static final int md_brown_800 = 2131100491;
		public static final int md_brown_900 = 2131100492;

		public static final int md_cyan_100 = 2131100493;
		public static final int md_cyan_200 = 2131100494;
		public static final int md_cyan_300 = 2131100495;
		public static final int md_cyan_400 = 2131100496;
		public static final int md_cyan_50 = 2131100497;
		public static final int md_cyan_500 = 2131100498;
		public static final int md_cyan_600 = 2131100499;
		public static final int md_cyan_700 = 2131100500;
		public static final int md_cyan_800 = 2131100501;
		public static final int md_cyan_900 = 2131100502;
		public static final int md_cyan_A100 = 2131100503;
		public static final int md_cyan_A200 = 2131100504;
		public static final int md_cyan_A400 = 2131100505;
		public static final int md_cyan_A700 = 2131100506;

		public static final int md_deep_orange_100 = 2131100507;
		public static final int md_deep_orange_200 = 2131100508;
		public static final int md_deep_orange_300 = 2131100509;
		public static final int md_deep_orange_400 = 2131100510;
		public static final int md_deep_orange_50 = 2131100511;
		public static final int md_deep_orange_500 = 2131100512;
		public static final int md_deep_orange_600 = 2131100513;
		public static final int md_deep_orange_700 = 2131100514;
		public static final int md_deep_orange_800 = 2131100515;
		public static final int md_deep_orange_900 = 2131100516;
		public static final int md_deep_orange_A100 = 2131100517;
		public static final int md_deep_orange_A200 = 2131100518;
		public static final int md_deep_orange_A400 = 2131100519;
		public static final int md_deep_orange_A700 = 2131100520;

		public static final int md_deep_purple_100 = 2131100521;
		public static final int md_deep_purple_200 = 2131100522;
		public static final int md_deep_purple_300 = 2131100523;
		public static final int md_deep_purple_400 = 2131100524;
		public static final int md_deep_purple_50 = 2131100525;
		public static final int md_deep_purple_500 = 2131100526;
		public static final int md_deep_purple_600 = 2131100527;
		public static final int md_deep_purple_700 = 2131100528;
		public static final int md_deep_purple_800 = 2131100529;
		public static final int md_deep_purple_900 = 2131100530;
		public static final int md_deep_purple_A100 = 2131100531;
		public static final int md_deep_purple_A200 = 2131100532;
		public static final int md_deep_purple_A400 = 2131100533;
		public static final int md_deep_purple_A700 = 2131100534;

		public static final int md_green_100 = 2131100535;
		public static final int md_green_200 = 2131100536;
		public static final int md_green_300 = 2131100537;
		public static final int md_green_400 = 2131100538;
		public static final int md_green_50 = 2131100539;
		public static final int md_green_500 = 2131100540;
		public static final int md_green_600 = 2131100541;
		public static final int md_green_700 = 2131100542;
		public static final int md_green_800 = 2131100543;
		public static final int md_green_900 = 2131100544;
		public static final int md_green_A100 = 2131100545;
		public static final int md_green_A200 = 2131100546;
		public static final int md_green_A400 = 2131100547;
		public static final int md_green_A700 = 2131100548;

		public static final int md_grey_100 = 2131100549;
		public static final int md_grey_200 = 2131100550;
		public static final int md_grey_300 = 2131100551;
		public static final int md_grey_400 = 2131100552;
		public static final int md_grey_50 = 2131100553;
		public static final int md_grey_500 = 2131100554;
		public static final int md_grey_600 = 2131100555;
		public static final int md_grey_700 = 2131100556;
		public static final int md_grey_800 = 2131100557;
		public static final int md_grey_900 = 2131100558;

		public static final int md_indigo_100 = 2131100559;
		public static final int md_indigo_200 = 2131100560;
		public static final int md_indigo_300 = 2131100561;
		public static final int md_indigo_400 = 2131100562;
		public static final int md_indigo_50 = 2131100563;
		public static final int md_indigo_500 = 2131100564;
		public static final int md_indigo_600 = 2131100565;
		public static final int md_indigo_700 = 2131100566;
		public static final int md_indigo_800 = 2131100567;
		public static final int md_indigo_900 = 2131100568;
		public static final int md_indigo_A100 = 2131100569;
		public static final int md_indigo_A200 = 2131100570;
		public static final int md_indigo_A400 = 2131100571;
		public static final int md_indigo_A700 = 2131100572;

		public static final int md_light_blue_100 = 2131100573;
		public static final int md_light_blue_200 = 2131100574;
		public static final int md_light_blue_300 = 2131100575;
		public static final int md_light_blue_400 = 2131100576;
		public static final int md_light_blue_50 = 2131100577;
		public static final int md_light_blue_500 = 2131100578;
		public static final int md_light_blue_600 = 2131100579;
		public static final int md_light_blue_700 = 2131100580;
		public static final int md_light_blue_800 = 2131100581;
		public static final int md_light_blue_900 = 2131100582;
		public static final int md_light_blue_A100 = 2131100583;
		public static final int md_light_blue_A200 = 2131100584;
		public static final int md_light_blue_A400 = 2131100585;
		public static final int md_light_blue_A700 = 2131100586;

		public static final int md_light_green_100 = 2131100587;
		public static final int md_light_green_200 = 2131100588;
		public static final int md_light_green_300 = 2131100589;
		public static final int md_light_green_400 = 2131100590;
		public static final int md_light_green_50 = 2131100591;
		public static final int md_light_green_500 = 2131100592;
		public static final int md_light_green_600 = 2131100593;
		public static final int md_light_green_700 = 2131100594;
		public static final int md_light_green_800 = 2131100595;
		public static final int md_light_green_900 = 2131100596;
		public static final int md_light_green_A100 = 2131100597;
		public static final int md_light_green_A200 = 2131100598;
		public static final int md_light_green_A400 = 2131100599;
		public static final int md_light_green_A700 = 2131100600;

		public static final int md_lime_100 = 2131100601;
		public static final int md_lime_200 = 2131100602;
		public static final int md_lime_300 = 2131100603;
		public static final int md_lime_400 = 2131100604;
		public static final int md_lime_50 = 2131100605;
		public static final int md_lime_500 = 2131100606;
		public static final int md_lime_600 = 2131100607;
		public static final int md_lime_700 = 2131100608;
		public static final int md_lime_800 = 2131100609;
		public static final int md_lime_900 = 2131100610;
		public static final int md_lime_A100 = 2131100611;
		public static final int md_lime_A200 = 2131100612;
		public static final int md_lime_A400 = 2131100613;
		public static final int md_lime_A700 = 2131100614;

		public static final int md_orange_100 = 2131100615;
		public static final int md_orange_200 = 2131100616;
		public static final int md_orange_300 = 2131100617;
		public static final int md_orange_400 = 2131100618;
		public static final int md_orange_50 = 2131100619;
		public static final int md_orange_500 = 2131100620;
		public static final int md_orange_600 = 2131100621;
		public static final int md_orange_700 = 2131100622;
		public static final int md_orange_800 = 2131100623;
		public static final int md_orange_900 = 2131100624;
		public static final int md_orange_A100 = 2131100625;
		public static final int md_orange_A200 = 2131100626;
		public static final int md_orange_A400 = 2131100627;
		public static final int md_orange_A700 = 2131100628;

		public static final int md_pink_100 = 2131100629;
		public static final int md_pink_200 = 2131100630;
		public static final int md_pink_300 = 2131100631;
		public static final int md_pink_400 = 2131100632;
		public static final int md_pink_50 = 2131100633;
		public static final int md_pink_500 = 2131100634;
		public static final int md_pink_600 = 2131100635;
		public static final int md_pink_700 = 2131100636;
		public static final int md_pink_800 = 2131100637;
		public static final int md_pink_900 = 2131100638;
		public static final int md_pink_A100 = 2131100639;
		public static final int md_pink_A200 = 2131100640;
		public static final int md_pink_A400 = 2131100641;
		public static final int md_pink_A700 = 2131100642;

		public static final int md_purple_100 = 2131100643;
		public static final int md_purple_200 = 2131100644;
		public static final int md_purple_300 = 2131100645;
		public static final int md_purple_400 = 2131100646;
		public static final int md_purple_50 = 2131100647;
		public static final int md_purple_500 = 2131100648;
		public static final int md_purple_600 = 2131100649;
		public static final int md_purple_700 = 2131100650;
		public static final int md_purple_800 = 2131100651;
		public static final int md_purple_900 = 2131100652;
		public static final int md_purple_A100 = 2131100653;
		public static final int md_purple_A200 = 2131100654;
		public static final int md_purple_A400 = 2131100655;
		public static final int md_purple_A700 = 2131100656;

		public static final int md_red_100 = 2131100657;
		public static final int md_red_200 = 2131100658;
		public static final int md_red_300 = 2131100659;
		public static final int md_red_400 = 2131100660;
		public static final int md_red_50 = 2131100661;
		public static final int md_red_500 = 2131100662;
		public static final int md_red_600 = 2131100663;
		public static final int md_red_700 = 2131100664;
		public static final int md_red_800 = 2131100665;
		public static final int md_red_900 = 2131100666;
		public static final int md_red_A100 = 2131100667;
		public static final int md_red_A200 = 2131100668;
		public static final int md_red_A400 = 2131100669;
		public static final int md_red_A700 = 2131100670;

		public static final int md_teal_100 = 2131100671;
		public static final int md_teal_200 = 2131100672;
		public static final int md_teal_300 = 2131100673;
		public static final int md_teal_400 = 2131100674;
		public static final int md_teal_50 = 2131100675;
		public static final int md_teal_500 = 2131100676;
		public static final int md_teal_600 = 2131100677;
		public static final int md_teal_700 = 2131100678;
		public static final int md_teal_800 = 2131100679;
		public static final int md_teal_900 = 2131100680;
		public static final int md_teal_A100 = 2131100681;
		public static final int md_teal_A200 = 2131100682;
		public static final int md_teal_A400 = 2131100683;
		public static final int md_teal_A700 = 2131100684;

		public static final int md_white_1000 = 2131100685;

		public static final int md_yellow_100 = 2131100686;
		public static final int md_yellow_200 = 2131100687;
		public static final int md_yellow_300 = 2131100688;
		public static final int md_yellow_400 = 2131100689;
		public static final int md_yellow_50 = 2131100690;
		public static final int md_yellow_500 = 2131100691;
		public static final int md_yellow_600 = 2131100692;
		public static final int md_yellow_700 = 2131100693;
		public static final int md_yellow_800 = 2131100694;
		public static final int md_yellow_900 = 2131100695;
		public static final int md_yellow_A100 = 2131100696;
		public static final int md_yellow_A200 = 2131100697;
		public static final int md_yellow_A400 = 2131100698;
		public static final int md_yellow_A700 = 2131100699;
	}

	public static final class style {
		private style() {
		}

		public static final int Metro_Theme = 2131951947;
		public static final int activity_anim = 2131952809;
		public static final int activity_style_start_page = 2131952810;
		public static final int dialog_style = 2131952812;
		public static final int dialog_style_with_bg = 2131952813;
		public static final int CustomDialog = 2131951914;
		public static final int BottomDialog_Animation = 2131951910;
		public static final int Transparent_Dialog = 2131952424;

		public static final int SwipeBackLayout = 2131952080;
	}

	public static final class styleable {
		private styleable() {
		}

		public static final int[] SwipeBackLayout = {
				2130969036, 2130969037, 2130969656, 2130969657,
				2130969658
		};
		public static final int SwipeBackLayout_edge_flag = 0;
		public static final int SwipeBackLayout_edge_size = 1;
		public static final int SwipeBackLayout_shadow_bottom = 2;
		public static final int SwipeBackLayout_shadow_left = 3;
		public static final int SwipeBackLayout_shadow_right = 4;
	}

	public static final class string {
		private string() {
		}

		public static final int app_name = 2131886113;
		public static final int tip_close_app = 2131886342;

		public static final int net_error_null_body = 2131886296;
		public static final int tip_json_parse_error = 2131886343;
		public static final int tip_status_code_error = 2131886344;
	}

	public static final class attr {
		private attr() {
		}

		public static final int SwipeBackLayoutStyle = 2130968578;
		public static final int edge_flag = 2130969036;
		public static final int edge_size = 2130969037;

		public static final int shadow_bottom = 2130969656;
		public static final int shadow_left = 2130969657;
		public static final int shadow_right = 2130969658;
	}

	public static final class dimen {
		private dimen() {
		}

		public static final int dimen1 = 2131165337;
		public static final int dimen2 = 2131165352;
		public static final int dimen3 = 2131165360;
		public static final int dimen4 = 2131165363;
		public static final int dimen5 = 2131165367;
		public static final int dimen10 = 2131165338;
		public static final int dimen15 = 2131165345;
		public static final int dimen16 = 2131165347;
		public static final int dimen20 = 2131165353;
		public static final int dimen25 = 2131165357;
		public static final int dimen30 = 2131165361;
		public static final int dimen35 = 2131165362;
		public static final int dimen40 = 2131165364;
		public static final int dimen45 = 2131165365;
		public static final int dimen48 = 2131165366;
		public static final int dimen50 = 2131165368;
		public static final int dimen55 = 2131165369;
		public static final int dimen60 = 2131165370;
		public static final int dimen65 = 2131165371;
		public static final int dimen70 = 2131165372;
		public static final int dimen75 = 2131165373;
		public static final int dimen80 = 2131165374;
		public static final int dimen85 = 2131165375;
		public static final int dimen90 = 2131165376;
		public static final int dimen95 = 2131165377;
		public static final int dimen100 = 2131165339;
		public static final int dimen110 = 2131165340;
		public static final int dimen120 = 2131165341;
		public static final int dimen128 = 2131165342;

		public static final int dimen130 = 2131165343;
		public static final int dimen140 = 2131165344;
		public static final int dimen150 = 2131165346;
		public static final int dimen160 = 2131165348;

		public static final int dimen170 = 2131165349;
		public static final int dimen180 = 2131165350;
		public static final int dimen190 = 2131165351;
		public static final int dimen200 = 2131165354;
		public static final int dimen210 = 2131165355;
		public static final int dimen220 = 2131165356;
		public static final int dimen250 = 2131165358;
		public static final int dimen256 = 2131165359;


		public static final int textSize48 = 2131166150;
		public static final int textSize56 = 2131166151;
		public static final int textSize72 = 2131166152;
		public static final int textSize36 = 2131166149;

		public static final int textSize32 = 2131166148;
		public static final int textSize30 = 2131166147;
		public static final int textSize28 = 2131166146;
		public static final int textSize26 = 2131166145;
		public static final int textSize22 = 2131166144;
		public static final int textSize20 = 2131166143;
		public static final int textSize18 = 2131166142;
		public static final int textSize17 = 2131166141;
		public static final int textSize16 = 2131166140;
		public static final int textSize15 = 2131166139;
		public static final int textSize14 = 2131166138;
		public static final int textSize13 = 2131166137;
		public static final int textSize12 = 2131166136;
		public static final int textSize11 = 2131166135;
		public static final int textSize10 = 2131166134;
		public static final int textSize9 = 2131166154;
		public static final int textSize8 = 2131166153;
		public static final int text_size = 2131166155;


		public static final int gap_semi_dp = 2131165467;
		public static final int gap_0dp = 2131165384;

		public static final int gap_19dp = 2131165402;
		public static final int gap_1dp = 2131165403;
		public static final int gap_2dp = 2131165418;
		public static final int gap_3dp = 2131165429;
		public static final int gap_4dp = 2131165440;
		public static final int gap_5dp = 2131165448;
		public static final int gap_6dp = 2131165454;
		public static final int gap_7dp = 2131165458;
		public static final int gap_8dp = 2131165462;
		public static final int gap_9dp = 2131165465;
		public static final int gap_10dp = 2131165387;
		public static final int gap_11dp = 2131165390;
		public static final int gap_12dp = 2131165392;
		public static final int gap_13dp = 2131165393;
		public static final int gap_14dp = 2131165395;
		public static final int gap_15dp = 2131165396;
		public static final int gap_16dp = 2131165398;
		public static final int gap_17dp = 2131165399;
		public static final int gap_18dp = 2131165401;
		public static final int gap_negative_5dp = 2131165466;
		public static final int gap_20dp = 2131165404;
		public static final int gap_21dp = 2131165406;
		public static final int gap_22dp = 2131165409;
		public static final int gap_23dp = 2131165411;
		public static final int gap_24dp = 2131165412;
		public static final int gap_25dp = 2131165413;
		public static final int gap_26dp = 2131165414;
		public static final int gap_27dp = 2131165415;
		public static final int gap_28dp = 2131165416;
		public static final int gap_29dp = 2131165417;
		public static final int gap_30dp = 2131165419;

		public static final int gap_31dp = 2131165420;
		public static final int gap_32dp = 2131165421;
		public static final int gap_33dp = 2131165422;
		public static final int gap_34dp = 2131165423;
		public static final int gap_35dp = 2131165424;
		public static final int gap_36dp = 2131165425;
		public static final int gap_37dp = 2131165426;
		public static final int gap_38dp = 2131165427;
		public static final int gap_39dp = 2131165428;
		public static final int gap_40dp = 2131165430;

		public static final int gap_50dp = 2131165441;

		public static final int gap_41dp = 2131165431;
		public static final int gap_42dp = 2131165432;
		public static final int gap_43dp = 2131165433;
		public static final int gap_44dp = 2131165434;
		public static final int gap_45dp = 2131165435;
		public static final int gap_46dp = 2131165436;
		public static final int gap_47dp = 2131165437;
		public static final int gap_48dp = 2131165438;
		public static final int gap_49dp = 2131165439;

		public static final int gap_51dp = 2131165442;
		public static final int gap_52dp = 2131165443;
		public static final int gap_54dp = 2131165444;
		public static final int gap_55dp = 2131165445;
		public static final int gap_56dp = 2131165446;
		public static final int gap_60dp = 2131165449;

		public static final int gap_58dp = 2131165447;
		public static final int gap_65dp = 2131165450;
		public static final int gap_66dp = 2131165451;
		public static final int gap_67dp = 2131165452;
		public static final int gap_68dp = 2131165453;
		public static final int gap_70dp = 2131165455;
		public static final int gap_72dp = 2131165456;
		public static final int gap_78dp = 2131165457;
		public static final int gap_110dp = 2131165388;
		public static final int gap_83dp = 2131165460;
		public static final int gap_84dp = 2131165461;
		public static final int gap_90dp = 2131165463;
		public static final int gap_97dp = 2131165464;
		public static final int gap_102dp = 2131165386;
		public static final int gap_112dp = 2131165389;
		public static final int gap_120dp = 2131165391;
		public static final int gap_140dp = 2131165394;
		public static final int gap_180dp = 2131165400;
		public static final int gap_160dp = 2131165397;
		public static final int gap_220dp = 2131165407;
		public static final int gap_100dp = 2131165385;
		public static final int gap_210dp = 2131165405;
		public static final int gap_230dp = 2131165410;

		public static final int gap_225dp = 2131165408;
		public static final int gap_80dp = 2131165459;
	}


}
