/*
 * Defines several hundred named int codes, each a public static final field set from a literal,
 * grouped inside the nested PushPointEvent class so callers write names such as
 * Statistics.PushPointEvent.S_101. Nothing is computed and no state is held, so there is no call
 * order or setup to manage. Each value follows from its name by a fixed rule. S_ suffixes of one
 * or two digits are added to 200000 (S_5 is 200005), and longer ones to 20000000 (S_101 is
 * 20000101). T_ three-digit suffixes are added to 200000 (T_104 is 200104), and four- or
 * five-digit ones to 20000000 (T_10501 is 20010501). Java copies these compile-time constants into
 * every class that reads them, so a changed value only takes effect once those classes are
 * recompiled.
 */
package com.cylerio.zxsq.constants;

/**
 * Statistics has no fields or methods of its own and serves only as the outer name, so every
 * reference has to go through the nested class, as in Statistics.PushPointEvent.T_0001.
 */
public class Statistics {

	/**
	 * Being a static nested class, PushPointEvent is reached through the class name with no
	 * Statistics instance. Its static final int fields are constant expressions, so they can serve
	 * as switch case labels and annotation values. The largest value here, T_15302 = 20015302, is
	 * far below Integer.MAX_VALUE of 2147483647, so the eight-digit form has plenty of headroom in
	 * an int.
	 */
	public static class PushPointEvent {
		/**
		 * The T_000k names use the eight-digit form 20000000 + k, so T_0001 is 20000001 and not
		 * 200001, which keeps it apart from S_1 = 200001. The leading zeros exist only in the
		 * identifier; the literal itself has no leading zero, so it is decimal and not octal.
		 */
		public static final int T_0001  = 20000001;
		public static final int T_0002  = 20000002;
		public static final int T_0003  = 20000003;
		/**
		 * The four-digit T_ run goes from 0003 straight to 0005, so the next free number cannot be
		 * found by counting; search the file for a value before giving it a new name.
		 */
		public static final int T_0005  = 20000005;
		public static final int T_0006  = 20000006;


		/**
		 * S_1 to S_58 run without a break as 200000 + n, from S_1 = 200001 to S_58 = 200058. These
		 * six-digit values have a different magnitude from every eight-digit constant below, so a
		 * caller comparing against one of them must not assume it lies in the 2000xxxx range.
		 */
		public static final int S_1     = 200001;
		public static final int S_2     = 200002;
		public static final int S_3     = 200003;
		public static final int S_4     = 200004;
		public static final int S_5     = 200005;
		public static final int S_6     = 200006;
		public static final int S_7     = 200007;
		public static final int S_8     = 200008;
		public static final int S_9     = 200009;
		public static final int S_10     = 200010;
		public static final int S_11    = 200011;
		public static final int S_12    = 200012;
		public static final int S_13    = 200013;
		public static final int S_14    = 200014;
		public static final int S_15    = 200015;
		public static final int S_16    = 200016;
		public static final int S_17    = 200017;
		public static final int S_18    = 200018;
		public static final int S_19    = 200019;
		public static final int S_20    = 200020;
		public static final int S_21    = 200021;
		public static final int S_22    = 200022;
		public static final int S_23    = 200023;
		public static final int S_24    = 200024;
		public static final int S_25    = 200025;
		public static final int S_26    = 200026;
		public static final int S_27    = 200027;
		public static final int S_28    = 200028;
		public static final int S_29    = 200029;
		public static final int S_30    = 200030;
		public static final int S_31    = 200031;
		public static final int S_32    = 200032;
		public static final int S_33    = 200033;
		public static final int S_34    = 200034;
		public static final int S_35    = 200035;
		public static final int S_36    = 200036;
		public static final int S_37    = 200037;
		public static final int S_38    = 200038;
		public static final int S_39    = 200039;
		public static final int S_40    = 200040;
		public static final int S_41    = 200041;
		public static final int S_42    = 200042;
		public static final int S_43    = 200043;
		public static final int S_44    = 200044;
		public static final int S_45    = 200045;
		public static final int S_46    = 200046;
		public static final int S_47    = 200047;
		public static final int S_48    = 200048;
		public static final int S_49    = 200049;
		public static final int S_50    = 200050;
		public static final int S_51    = 200051;
		public static final int S_52    = 200052;
		public static final int S_53    = 200053;
		public static final int S_54    = 200054;
		public static final int S_55    = 200055;
		public static final int S_56    = 200056;
		public static final int S_57    = 200057;
		public static final int S_58    = 200058;
		/**
		 * After S_58 the short suffixes jump to 62, 73, 87 through 90, and 97. The value still
		 * tracks the name exactly, as in S_73 = 200073, so adding 200000 to the suffix gives the
		 * value and subtracting 200000 gives the suffix back.
		 */
		public static final int S_62    = 200062;
		public static final int S_73    = 200073;
		public static final int S_87    = 200087;
		public static final int S_88    = 200088;
		public static final int S_89    = 200089;
		public static final int S_90    = 200090;
		/**
		 * S_97 = 200097 is the highest six-digit S_ code. The next code, S_101, uses the other
		 * offset, so S_97 and S_101 differ by 19800004 even though their suffixes differ by 4,
		 * which matters to any code that sorts or range-checks these numbers.
		 */
		public static final int S_97    = 200097;

		/**
		 * From S_101 on, an S_ value is 20000000 plus the suffix, from S_101 = 20000101 up to
		 * S_9706 = 20009706. The suffix lives in the low digits, so a five-digit S_ suffix would
		 * reach the values the T_ five-digit names use: an S_10501 would equal T_10501 = 20010501.
		 */
		public static final int S_101   = 20000101;
		public static final int S_102   = 20000102;
		public static final int S_103   = 20000103;
		public static final int S_104   = 20000104;
		public static final int S_105   = 20000105;
		public static final int S_106   = 20000106;
		public static final int S_107   = 20000107;
		public static final int S_108   = 20000108;
		public static final int S_109   = 20000109;
		public static final int S_110   = 20000110;
		public static final int S_111   = 20000111;
		public static final int S_114   = 20000114;
		public static final int S_115   = 20000115;
		public static final int S_116   = 20000116;
		public static final int S_117   = 20000117;
		public static final int S_118   = 20000118;
		public static final int S_119   = 20000119;
		public static final int S_120   = 20000120;
		public static final int S_121   = 20000121;
		public static final int S_122   = 20000122;
		public static final int S_123   = 20000123;
		public static final int S_124   = 20000124;
		public static final int S_125   = 20000125;
		public static final int S_126   = 20000126;
		public static final int S_127   = 20000127;
		public static final int S_128   = 20000128;
		public static final int S_129   = 20000129;
		/**
		 * Suffix groups appear in ascending order, so across the whole eight-digit S_ run, from
		 * S_101 to S_9706, source order matches numeric order. A sorted table or binary search
		 * built from these constants therefore lines up with the order in the file.
		 */
		public static final int S_205   = 20000205;
		public static final int S_206   = 20000206;
		public static final int S_207   = 20000207;
		public static final int S_208   = 20000208;
		public static final int S_301   = 20000301;
		public static final int S_302   = 20000302;
		public static final int S_304   = 20000304;
		public static final int S_305   = 20000305;
		public static final int S_306   = 20000306;
		/**
		 * The 4xx codes form two runs, 401 to 406 and 421 to 423 (20000401 to 20000423). A test
		 * such as value >= S_401 && value <= S_423 would also accept the unnamed numbers 20000407
		 * to 20000420, so compare against the named constants one by one where exact membership
		 * matters.
		 */
		public static final int S_401   = 20000401;
		public static final int S_402   = 20000402;
		public static final int S_403   = 20000403;
		public static final int S_404   = 20000404;
		public static final int S_405   = 20000405;
		public static final int S_406   = 20000406;
		public static final int S_421   = 20000421;
		public static final int S_422   = 20000422;
		public static final int S_423   = 20000423;
		public static final int S_501   = 20000501;
		public static final int S_502   = 20000502;
		public static final int S_601   = 20000601;
		public static final int S_602   = 20000602;
		public static final int S_603   = 20000603;
		/**
		 * S_701 to S_714 is an unbroken run of fourteen values, 20000701 through 20000714. Only in
		 * a contiguous block like this does a simple range check give the same answer as checking
		 * membership name by name.
		 */
		public static final int S_701   = 20000701;
		public static final int S_702   = 20000702;
		public static final int S_703   = 20000703;
		public static final int S_704   = 20000704;
		public static final int S_705   = 20000705;
		public static final int S_706   = 20000706;
		public static final int S_707   = 20000707;
		public static final int S_708   = 20000708;
		public static final int S_709   = 20000709;
		public static final int S_710   = 20000710;
		public static final int S_711   = 20000711;
		public static final int S_712   = 20000712;
		public static final int S_713   = 20000713;
		public static final int S_714   = 20000714;
		public static final int S_801   = 20000801;
		public static final int S_802   = 20000802;
		public static final int S_804   = 20000804;
		public static final int S_805   = 20000805;
		public static final int S_806   = 20000806;
		public static final int S_807   = 20000807;
		public static final int S_808   = 20000808;
		public static final int S_901   = 20000901;
		public static final int S_902   = 20000902;
		public static final int S_903   = 20000903;
		public static final int S_904   = 20000904;
		public static final int S_905   = 20000905;
		public static final int S_906   = 20000906;
		/**
		 * At S_1001 the suffix grows to four digits with no change of offset: 20000000 + 1001 =
		 * 20001001. The digits of the suffix map straight onto the low digits of the value rather
		 * than into a separate field, so S_1001 and S_101 differ by exactly 900.
		 */
		public static final int S_1001  = 20001001;
		public static final int S_1002  = 20001002;
		public static final int S_1003  = 20001003;
		public static final int S_1004  = 20001004;
		public static final int S_1005  = 20001005;
		public static final int S_1006  = 20001006;
		public static final int S_1007  = 20001007;
		public static final int S_1101  = 20001101;
		public static final int S_1102  = 20001102;
		public static final int S_1103  = 20001103;
		public static final int S_1104  = 20001104;
		public static final int S_1106  = 20001106;
		public static final int S_1108  = 20001108;
		public static final int S_1109  = 20001109;
		public static final int S_1110  = 20001110;
		public static final int S_1114  = 20001114;
		public static final int S_1115  = 20001115;
		public static final int S_1116  = 20001116;
		public static final int S_1201  = 20001201;
		public static final int S_1202  = 20001202;
		public static final int S_1203  = 20001203;
		public static final int S_1204  = 20001204;
		public static final int S_1205  = 20001205;
		public static final int S_1501  = 20001501;
		public static final int S_1502  = 20001502;
		public static final int S_1503  = 20001503;
		public static final int S_1504  = 20001504;
		public static final int S_1505  = 20001505;
		public static final int S_1601  = 20001601;
		public static final int S_1701  = 20001701;
		public static final int S_1705  = 20001705;
		public static final int S_1707  = 20001707;
		public static final int S_1709  = 20001709;
		public static final int S_1710  = 20001710;
		public static final int S_1711  = 20001711;
		public static final int S_1712  = 20001712;
		public static final int S_1713  = 20001713;
		public static final int S_1714  = 20001714;
		public static final int S_1715  = 20001715;
		public static final int S_1716  = 20001716;
		public static final int S_1717  = 20001717;
		public static final int S_1801  = 20001801;
		public static final int S_1802  = 20001802;
		public static final int S_1803  = 20001803;
		public static final int S_1804  = 20001804;
		public static final int S_1901  = 20001901;
		public static final int S_1902  = 20001902;
		public static final int S_1903  = 20001903;
		public static final int S_1904  = 20001904;
		public static final int S_1905  = 20001905;
		public static final int S_2001  = 20002001;
		public static final int S_2002  = 20002002;
		public static final int S_2003  = 20002003;
		public static final int S_2004  = 20002004;
		public static final int S_2101  = 20002101;
		public static final int S_2102  = 20002102;
		public static final int S_2103  = 20002103;
		public static final int S_2104  = 20002104;
		public static final int S_2105  = 20002105;
		public static final int S_2201  = 20002201;
		public static final int S_2202  = 20002202;
		public static final int S_2203  = 20002203;
		public static final int S_2204  = 20002204;
		public static final int S_2301  = 20002301;
		public static final int S_2302  = 20002302;
		public static final int S_2303  = 20002303;
		public static final int S_2304  = 20002304;
		public static final int S_2305  = 20002305;
		public static final int S_2401  = 20002401;
		public static final int S_2402  = 20002402;
		public static final int S_2403  = 20002403;
		public static final int S_2404  = 20002404;
		public static final int S_2501  = 20002501;
		public static final int S_2502  = 20002502;
		public static final int S_2503  = 20002503;
		public static final int S_2504  = 20002504;
		public static final int S_2505  = 20002505;
		public static final int S_2601  = 20002601;
		public static final int S_2602  = 20002602;
		public static final int S_2603  = 20002603;
		public static final int S_2604  = 20002604;
		public static final int S_2701  = 20002701;
		public static final int S_2702  = 20002702;
		public static final int S_2703  = 20002703;
		public static final int S_2704  = 20002704;
		public static final int S_2705  = 20002705;
		/**
		 * The 28xx codes form three runs, 2801 to 2803, 2810 to 2817 and 2825 to 2829, covering
		 * 20002801 to 20002829 with unnamed numbers between the runs. Arithmetic on one constant
		 * lands on another named value only inside a run: S_2810 + 7 gives S_2817, but S_2817 + 1
		 * gives an unnamed 20002818.
		 */
		public static final int S_2801  = 20002801;
		public static final int S_2802  = 20002802;
		public static final int S_2803  = 20002803;
		public static final int S_2810  = 20002810;
		public static final int S_2811  = 20002811;
		public static final int S_2812  = 20002812;
		public static final int S_2813  = 20002813;
		public static final int S_2814  = 20002814;
		public static final int S_2815  = 20002815;
		public static final int S_2816  = 20002816;
		public static final int S_2817  = 20002817;
		public static final int S_2825  = 20002825;
		public static final int S_2826  = 20002826;
		public static final int S_2827  = 20002827;
		public static final int S_2828  = 20002828;
		public static final int S_2829  = 20002829;
		public static final int S_2901  = 20002901;
		public static final int S_2902  = 20002902;
		public static final int S_2903  = 20002903;
		public static final int S_2904  = 20002904;
		public static final int S_2905  = 20002905;
		public static final int S_2906  = 20002906;
		public static final int S_2909  = 20002909;
		public static final int S_2910  = 20002910;
		public static final int S_2912  = 20002912;
		public static final int S_2914  = 20002914;
		public static final int S_3001  = 20003001;
		public static final int S_3002  = 20003002;
		public static final int S_3003  = 20003003;
		public static final int S_3004  = 20003004;
		public static final int S_3005  = 20003005;
		public static final int S_3006  = 20003006;
		public static final int S_3101  = 20003101;
		/**
		 * The 32xx, 34xx and 36xx groups repeat the same suffix pattern: 01, 05, 07, 09, then 10
		 * through 17. Matching members therefore differ by a fixed step; for example, S_3405 -
		 * S_3205 = 200 and S_3605 - S_3405 = 200.
		 */
		public static final int S_3201  = 20003201;
		public static final int S_3205  = 20003205;
		public static final int S_3207  = 20003207;
		public static final int S_3209  = 20003209;
		public static final int S_3210  = 20003210;
		public static final int S_3211  = 20003211;
		public static final int S_3212  = 20003212;
		public static final int S_3213  = 20003213;
		public static final int S_3214  = 20003214;
		public static final int S_3215  = 20003215;
		public static final int S_3216  = 20003216;
		public static final int S_3217  = 20003217;
		public static final int S_3301  = 20003301;
		public static final int S_3401  = 20003401;
		public static final int S_3405  = 20003405;
		public static final int S_3407  = 20003407;
		public static final int S_3409  = 20003409;
		public static final int S_3410  = 20003410;
		public static final int S_3411  = 20003411;
		public static final int S_3412  = 20003412;
		public static final int S_3413  = 20003413;
		public static final int S_3414  = 20003414;
		public static final int S_3415  = 20003415;
		public static final int S_3416  = 20003416;
		public static final int S_3417  = 20003417;
		public static final int S_3501  = 20003501;
		public static final int S_3601  = 20003601;
		public static final int S_3605  = 20003605;
		public static final int S_3607  = 20003607;
		public static final int S_3609  = 20003609;
		public static final int S_3610  = 20003610;
		public static final int S_3611  = 20003611;
		public static final int S_3612  = 20003612;
		public static final int S_3613  = 20003613;
		public static final int S_3614  = 20003614;
		public static final int S_3615  = 20003615;
		public static final int S_3616  = 20003616;
		public static final int S_3617  = 20003617;
		public static final int S_3701  = 20003701;
		public static final int S_3702  = 20003702;
		public static final int S_3703  = 20003703;
		public static final int S_3801  = 20003801;
		public static final int S_3802  = 20003802;
		public static final int S_3803  = 20003803;
		public static final int S_3901  = 20003901;
		public static final int S_3902  = 20003902;
		public static final int S_3903  = 20003903;
		/**
		 * The 40xx through 44xx groups each use the endings 01, 02, 06, 07, 14 and 15. Matching
		 * members therefore sit exactly 100 apart, as in S_4101 = 20004101 against S_4001 =
		 * 20004001.
		 */
		public static final int S_4001  = 20004001;
		public static final int S_4002  = 20004002;
		public static final int S_4006  = 20004006;
		public static final int S_4007  = 20004007;
		public static final int S_4014  = 20004014;
		public static final int S_4015  = 20004015;
		public static final int S_4101  = 20004101;
		public static final int S_4102  = 20004102;
		public static final int S_4106  = 20004106;
		public static final int S_4107  = 20004107;
		public static final int S_4114  = 20004114;
		public static final int S_4115  = 20004115;
		public static final int S_4201  = 20004201;
		public static final int S_4202  = 20004202;
		public static final int S_4206  = 20004206;
		public static final int S_4207  = 20004207;
		public static final int S_4214  = 20004214;
		public static final int S_4215  = 20004215;
		public static final int S_4301  = 20004301;
		public static final int S_4302  = 20004302;
		public static final int S_4306  = 20004306;
		public static final int S_4307  = 20004307;
		public static final int S_4314  = 20004314;
		public static final int S_4315  = 20004315;
		public static final int S_4401  = 20004401;
		public static final int S_4402  = 20004402;
		public static final int S_4406  = 20004406;
		public static final int S_4407  = 20004407;
		public static final int S_4414  = 20004414;
		public static final int S_4415  = 20004415;
		public static final int S_4501  = 20004501;
		public static final int S_4502  = 20004502;
		public static final int S_4503  = 20004503;
		public static final int S_4601  = 20004601;
		public static final int S_4602  = 20004602;
		public static final int S_4603  = 20004603;
		public static final int S_4701  = 20004701;
		public static final int S_4702  = 20004702;
		public static final int S_4705  = 20004705;
		public static final int S_4706  = 20004706;
		public static final int S_4801  = 20004801;
		public static final int S_4802  = 20004802;
		public static final int S_4803  = 20004803;
		public static final int S_4901  = 20004901;
		public static final int S_4902  = 20004902;
		public static final int S_4903  = 20004903;
		public static final int S_5001  = 20005001;
		public static final int S_5002  = 20005002;
		public static final int S_5003  = 20005003;
		public static final int S_5101  = 20005101;
		public static final int S_5102  = 20005102;
		public static final int S_5103  = 20005103;
		public static final int S_5201  = 20005201;
		public static final int S_5202  = 20005202;
		public static final int S_5203  = 20005203;
		public static final int S_5301  = 20005301;
		public static final int S_5302  = 20005302;
		public static final int S_5303  = 20005303;
		public static final int S_5304  = 20005304;
		public static final int S_5305  = 20005305;
		public static final int S_5306  = 20005306;
		public static final int S_5401  = 20005401;
		public static final int S_5402  = 20005402;
		public static final int S_5501  = 20005501;
		public static final int S_5502  = 20005502;
		public static final int S_5503  = 20005503;
		public static final int S_5504  = 20005504;
		public static final int S_5505  = 20005505;
		/**
		 * The 56xx names form three runs, 5607 to 5610, 5612 to 5614 and 5644 to 5646. All of them
		 * fall in one hundred-block, so 20005607 to 20005646 share the digits 56 in the thousands
		 * and hundreds.
		 */
		public static final int S_5607  = 20005607;
		public static final int S_5608  = 20005608;
		public static final int S_5609  = 20005609;
		public static final int S_5610  = 20005610;
		public static final int S_5612  = 20005612;
		public static final int S_5613  = 20005613;
		public static final int S_5614  = 20005614;
		public static final int S_5644  = 20005644;
		public static final int S_5645  = 20005645;
		public static final int S_5646  = 20005646;
		public static final int S_5701  = 20005701;
		public static final int S_5702  = 20005702;
		public static final int S_5703  = 20005703;
		public static final int S_5704  = 20005704;
		/**
		 * S_5799 = 20005799 and S_5801 = 20005801 are two apart because the hundreds digit rolls
		 * from 7 to 8 by ordinary decimal carrying. Nothing in the scheme reserves 00 in a group,
		 * and 20005800 simply has no name.
		 */
		public static final int S_5794  = 20005794;
		public static final int S_5795  = 20005795;
		public static final int S_5796  = 20005796;
		public static final int S_5797  = 20005797;
		public static final int S_5798  = 20005798;
		public static final int S_5799  = 20005799;
		public static final int S_5801  = 20005801;
		public static final int S_5802  = 20005802;
		public static final int S_5893  = 20005893;
		public static final int S_5895  = 20005895;
		public static final int S_5896  = 20005896;
		public static final int S_5897  = 20005897;
		public static final int S_5898  = 20005898;
		/**
		 * S_6201 to S_6214 is an unbroken run of fourteen values, 20006201 to 20006214, so a range
		 * check over these bounds matches membership exactly.
		 */
		public static final int S_6201  = 20006201;
		public static final int S_6202  = 20006202;
		public static final int S_6203  = 20006203;
		public static final int S_6204  = 20006204;
		public static final int S_6205  = 20006205;
		public static final int S_6206  = 20006206;
		public static final int S_6207  = 20006207;
		public static final int S_6208  = 20006208;
		public static final int S_6209  = 20006209;
		public static final int S_6210  = 20006210;
		public static final int S_6211  = 20006211;
		public static final int S_6212  = 20006212;
		public static final int S_6213  = 20006213;
		public static final int S_6214  = 20006214;
		/**
		 * S_7302 to S_7306 are followed by S_7312 to S_7388 without a break. That second run of 77
		 * consecutive values, 20007312 through 20007388, is the largest contiguous block in the
		 * class.
		 */
		public static final int S_7302  = 20007302;
		public static final int S_7303  = 20007303;
		public static final int S_7304  = 20007304;
		public static final int S_7305  = 20007305;
		public static final int S_7306  = 20007306;
		public static final int S_7312  = 20007312;
		public static final int S_7313  = 20007313;
		public static final int S_7314  = 20007314;
		public static final int S_7315  = 20007315;
		public static final int S_7316  = 20007316;
		public static final int S_7317  = 20007317;
		public static final int S_7318  = 20007318;
		public static final int S_7319  = 20007319;
		public static final int S_7320  = 20007320;
		public static final int S_7321  = 20007321;
		public static final int S_7322  = 20007322;
		public static final int S_7323  = 20007323;
		public static final int S_7324  = 20007324;
		public static final int S_7325  = 20007325;
		public static final int S_7326  = 20007326;
		public static final int S_7327  = 20007327;
		public static final int S_7328  = 20007328;
		public static final int S_7329  = 20007329;
		public static final int S_7330  = 20007330;
		public static final int S_7331  = 20007331;
		public static final int S_7332  = 20007332;
		public static final int S_7333  = 20007333;
		public static final int S_7334  = 20007334;
		public static final int S_7335  = 20007335;
		public static final int S_7336  = 20007336;
		public static final int S_7337  = 20007337;
		public static final int S_7338  = 20007338;
		public static final int S_7339  = 20007339;
		public static final int S_7340  = 20007340;
		public static final int S_7341  = 20007341;
		public static final int S_7342  = 20007342;
		public static final int S_7343  = 20007343;
		public static final int S_7344  = 20007344;
		public static final int S_7345  = 20007345;
		public static final int S_7346  = 20007346;
		public static final int S_7347  = 20007347;
		public static final int S_7348  = 20007348;
		public static final int S_7349  = 20007349;
		public static final int S_7350  = 20007350;
		public static final int S_7351  = 20007351;
		public static final int S_7352  = 20007352;
		public static final int S_7353  = 20007353;
		public static final int S_7354  = 20007354;
		public static final int S_7355  = 20007355;
		public static final int S_7356  = 20007356;
		public static final int S_7357  = 20007357;
		public static final int S_7358  = 20007358;
		public static final int S_7359  = 20007359;
		public static final int S_7360  = 20007360;
		public static final int S_7361  = 20007361;
		public static final int S_7362  = 20007362;
		public static final int S_7363  = 20007363;
		public static final int S_7364  = 20007364;
		public static final int S_7365  = 20007365;
		public static final int S_7366  = 20007366;
		public static final int S_7367  = 20007367;
		public static final int S_7368  = 20007368;
		public static final int S_7369  = 20007369;
		public static final int S_7370  = 20007370;
		public static final int S_7371  = 20007371;
		public static final int S_7372  = 20007372;
		public static final int S_7373  = 20007373;
		public static final int S_7374  = 20007374;
		public static final int S_7375  = 20007375;
		public static final int S_7376  = 20007376;
		public static final int S_7377  = 20007377;
		public static final int S_7378  = 20007378;
		public static final int S_7379  = 20007379;
		public static final int S_7380  = 20007380;
		public static final int S_7381  = 20007381;
		public static final int S_7382  = 20007382;
		public static final int S_7383  = 20007383;
		public static final int S_7384  = 20007384;
		public static final int S_7385  = 20007385;
		public static final int S_7386  = 20007386;
		public static final int S_7387  = 20007387;
		public static final int S_7388  = 20007388;
		public static final int S_8701  = 20008701;
		public static final int S_8702  = 20008702;
		public static final int S_8795  = 20008795;
		public static final int S_8798  = 20008798;
		public static final int S_8799  = 20008799;
		public static final int S_8801  = 20008801;
		public static final int S_8901  = 20008901;
		public static final int S_8902  = 20008902;
		public static final int S_9001  = 20009001;
		public static final int S_9002  = 20009002;
		/**
		 * S_9706 = 20009706 is the largest S_ value, and the T_ five-digit values start higher, at
		 * 20010501, so the two families do not interleave above that point. The T_ four-digit
		 * names T_1301 to T_1405 do fall inside the S_ range, between S_1205 = 20001205 and S_1501
		 * = 20001501.
		 */
		public static final int S_9701  = 20009701;
		public static final int S_9702  = 20009702;
		public static final int S_9703  = 20009703;
		public static final int S_9704  = 20009704;
		public static final int S_9705  = 20009705;
		public static final int S_9706  = 20009706;
		/**
		 * From here the T_ names come in groups: a three-digit name, followed by five-digit names
		 * that start with the same three digits. The three-digit name uses 200000 (T_105 =
		 * 200105), while the longer ones use 20000000 (T_10501 = 20010501), so the shared digits
		 * in the names do not reappear as a shared prefix in the values. T_104 has no longer names
		 * after it.
		 */
		public static final int T_104 = 200104;
		public static final int T_105 = 200105;
		public static final int T_10501 = 20010501;

		public static final int T_106 = 200106;
		public static final int T_10601 = 20010601;

		public static final int T_108 = 200108;
		public static final int T_10801 = 20010801;
		public static final int T_10802 = 20010802;

		/**
		 * A five-digit T_ value can be traced back to its group name. Subtract 20000000 and divide
		 * by 100: 20010906 - 20000000 = 10906, and 10906 / 100 = 109, which matches T_109, whose
		 * value is 200000 + 109 = 200109. This works because the last two digits of every
		 * five-digit T_ suffix here are between 01 and 38.
		 */
		public static final int T_109 = 200109;
		public static final int T_10901 = 20010901;
		public static final int T_10902 = 20010902;
		public static final int T_10903 = 20010903;
		public static final int T_10904 = 20010904;
		public static final int T_10905 = 20010905;
		public static final int T_10906 = 20010906;

		public static final int T_110 = 200110;
		public static final int T_11001 = 20011001;
		public static final int T_11002 = 20011002;
		public static final int T_11003 = 20011003;
		public static final int T_11004 = 20011004;

		public static final int T_112 = 200112;
		public static final int T_11201 = 20011201;
		public static final int T_11202 = 20011202;

		public static final int T_113 = 200113;
		public static final int T_11301 = 20011301;
		public static final int T_11302 = 20011302;
		public static final int T_11303 = 20011303;
		public static final int T_11304 = 20011304;
		public static final int T_11305 = 20011305;
		public static final int T_11306 = 20011306;

		/**
		 * T_114 = 200114 and S_114 = 20000114 end in the same digits but have different values. S_
		 * names use the eight-digit form from S_101 upward, while three-digit T_ names keep the
		 * six-digit form, so code that looks only at the number after the underscore would confuse
		 * the two.
		 */
		public static final int T_114 = 200114;
		public static final int T_11401 = 20011401;
		public static final int T_11402 = 20011402;
		public static final int T_11403 = 20011403;
		public static final int T_11404 = 20011404;

		public static final int T_116 = 200116;
		public static final int T_11601 = 20011601;
		public static final int T_11602 = 20011602;

		public static final int T_117 = 200117;
		public static final int T_11701 = 20011701;
		public static final int T_11702 = 20011702;
		public static final int T_11703 = 20011703;
		public static final int T_11704 = 20011704;
		public static final int T_11705 = 20011705;
		public static final int T_11706 = 20011706;

		public static final int T_118 = 200118;
		public static final int T_11801 = 20011801;
		public static final int T_11802 = 20011802;
		public static final int T_11803 = 20011803;
		public static final int T_11804 = 20011804;

		public static final int T_120 = 200120;
		public static final int T_12001 = 20012001;
		public static final int T_12002 = 20012002;

		public static final int T_121 = 200121;
		public static final int T_12101 = 20012101;
		public static final int T_12102 = 20012102;
		public static final int T_12103 = 20012103;
		public static final int T_12104 = 20012104;
		public static final int T_12105 = 20012105;
		public static final int T_12106 = 20012106;

		public static final int T_122 = 200122;
		public static final int T_12201 = 20012201;
		public static final int T_12202 = 20012202;
		public static final int T_12203 = 20012203;
		public static final int T_12204 = 20012204;

		public static final int T_124 = 200124;
		public static final int T_12401 = 20012401;
		public static final int T_12402 = 20012402;
		public static final int T_12403 = 20012403;
		public static final int T_12404 = 20012404;
		public static final int T_12405 = 20012405;

		public static final int T_125 = 200125;
		public static final int T_12501 = 20012501;
		public static final int T_12502 = 20012502;
		public static final int T_12503 = 20012503;
		public static final int T_12504 = 20012504;
		public static final int T_12505 = 20012505;
		public static final int T_12506 = 20012506;

		/**
		 * T_12601 to T_12610 run the last two digits up to 10, so those digits act as a two-digit
		 * counter. T_12610 = 20012610 still divides back to group 126, since 12610 / 100 = 126.
		 */
		public static final int T_126 = 200126;
		public static final int T_12601 = 20012601;
		public static final int T_12602 = 20012602;
		public static final int T_12603 = 20012603;
		public static final int T_12604 = 20012604;
		public static final int T_12605 = 20012605;
		public static final int T_12606 = 20012606;
		public static final int T_12607 = 20012607;
		public static final int T_12608 = 20012608;
		public static final int T_12609 = 20012609;
		public static final int T_12610 = 20012610;

		/**
		 * T_12701 to T_12738 form 38 consecutive values, 20012701 to 20012738, the largest T_ run.
		 * The two-digit counter has room for 99 members: a hundredth would give 20012800, which
		 * lies inside the T_128 values, next to T_12801 = 20012801.
		 */
		public static final int T_127 = 200127;
		public static final int T_12701 = 20012701;
		public static final int T_12702 = 20012702;
		public static final int T_12703 = 20012703;
		public static final int T_12704 = 20012704;
		public static final int T_12705 = 20012705;
		public static final int T_12706 = 20012706;
		public static final int T_12707 = 20012707;
		public static final int T_12708 = 20012708;
		public static final int T_12709 = 20012709;
		public static final int T_12710 = 20012710;
		public static final int T_12711 = 20012711;
		public static final int T_12712 = 20012712;
		public static final int T_12713 = 20012713;
		public static final int T_12714 = 20012714;
		public static final int T_12715 = 20012715;
		public static final int T_12716 = 20012716;
		public static final int T_12717 = 20012717;
		public static final int T_12718 = 20012718;
		public static final int T_12719 = 20012719;
		public static final int T_12720 = 20012720;
		public static final int T_12721 = 20012721;
		public static final int T_12722 = 20012722;
		public static final int T_12723 = 20012723;
		public static final int T_12724 = 20012724;
		public static final int T_12725 = 20012725;
		public static final int T_12726 = 20012726;
		public static final int T_12727 = 20012727;
		public static final int T_12728 = 20012728;
		public static final int T_12729 = 20012729;
		public static final int T_12730 = 20012730;
		public static final int T_12731 = 20012731;
		public static final int T_12732 = 20012732;
		public static final int T_12733 = 20012733;
		public static final int T_12734 = 20012734;
		public static final int T_12735 = 20012735;
		public static final int T_12736 = 20012736;
		public static final int T_12737 = 20012737;
		public static final int T_12738 = 20012738;

		/**
		 * T_12801 to T_12813 form thirteen consecutive values, 20012801 to 20012813, all of which
		 * divide back to group 128 under the rule traced at T_109.
		 */
		public static final int T_128 = 200128;
		public static final int T_12801 = 20012801;
		public static final int T_12802 = 20012802;
		public static final int T_12803 = 20012803;
		public static final int T_12804 = 20012804;
		public static final int T_12805 = 20012805;
		public static final int T_12806 = 20012806;
		public static final int T_12807 = 20012807;
		public static final int T_12808 = 20012808;
		public static final int T_12809 = 20012809;
		public static final int T_12810 = 20012810;
		public static final int T_12811 = 20012811;
		public static final int T_12812 = 20012812;
		public static final int T_12813 = 20012813;

		public static final int T_129 = 200129;
		public static final int T_12901 = 20012901;
		public static final int T_12902 = 20012902;
		public static final int T_12903 = 20012903;
		public static final int T_12904 = 20012904;

		/**
		 * Source order here follows the text of the names, not their values. T_130 and T_13001
		 * come before T_1301 to T_1307 because "130" < "13001" < "1301" as strings, yet T_1301 =
		 * 20001301 is numerically smaller than T_13001 = 20013001, which is listed ahead of it.
		 */
		public static final int T_130 = 200130;
		public static final int T_13001 = 20013001;

		/**
		 * The four-digit T_ names use 20000000 + suffix, so T_1301 = 20001301. Their values sit
		 * among the eight-digit S_ codes, far from T_130 = 200130, with which they share only the
		 * leading characters of the name.
		 */
		public static final int T_1301 = 20001301;
		public static final int T_1302 = 20001302;
		public static final int T_1303 = 20001303;
		public static final int T_1307 = 20001307;

		/**
		 * T_131 = 200131, T_1310 = 20001310 and T_13101 = 20013101 all start with 131 but have
		 * three different magnitudes. Searching the file by name prefix gathers them together,
		 * while sorting by value scatters them.
		 */
		public static final int T_131 = 200131;
		public static final int T_1310 = 20001310;

		public static final int T_13101 = 20013101;
		public static final int T_13102 = 20013102;
		public static final int T_13103 = 20013103;

		/**
		 * A new four-digit T_ name must not reuse an S_ suffix. A T_1201 would get 20001201, the
		 * same value as S_1201, and Java rejects two case labels with the same value in one
		 * switch.
		 */
		public static final int T_1311 = 20001311;
		public static final int T_1312 = 20001312;
		public static final int T_1313 = 20001313;
		public static final int T_1314 = 20001314;
		public static final int T_1315 = 20001315;
		public static final int T_1316 = 20001316;
		public static final int T_1317 = 20001317;
		public static final int T_1318 = 20001318;

		public static final int T_132 = 200132;
		public static final int T_13201 = 20013201;
		public static final int T_13202 = 20013202;
		public static final int T_13203 = 20013203;
		public static final int T_13204 = 20013204;
		public static final int T_13205 = 20013205;

		public static final int T_133 = 200133;
		public static final int T_13301 = 20013301;
		public static final int T_13302 = 20013302;

		public static final int T_134 = 200134;
		public static final int T_13401 = 20013401;
		public static final int T_13402 = 20013402;
		public static final int T_13403 = 20013403;
		public static final int T_13404 = 20013404;

		public static final int T_135 = 200135;
		public static final int T_13501 = 20013501;
		public static final int T_13502 = 20013502;
		public static final int T_13503 = 20013503;
		public static final int T_13504 = 20013504;
		public static final int T_13505 = 20013505;
		public static final int T_13506 = 20013506;

		public static final int T_136 = 200136;
		public static final int T_13601 = 20013601;
		public static final int T_13602 = 20013602;
		public static final int T_13603 = 20013603;
		public static final int T_13604 = 20013604;
		public static final int T_13605 = 20013605;
		public static final int T_13606 = 20013606;
		public static final int T_13607 = 20013607;
		public static final int T_13608 = 20013608;
		public static final int T_13609 = 20013609;
		public static final int T_13610 = 20013610;

		/**
		 * Like T_104, T_137 = 200137 has no longer names after it, so no value in 20013700 to
		 * 20013799 is named.
		 */
		public static final int T_137 = 200137;

		public static final int T_140 = 200140;
		public static final int T_14001 = 20014001;

		/**
		 * T_1401 to T_1405 give 20001401 to 20001405 and, by name order, sit between T_14001 and
		 * T_141. Together with T_1301 to T_1318 they cover hundreds 13 and 14 of the 2000xxxx
		 * range, which no S_ suffix uses, so their values cannot equal any S_ value.
		 */
		public static final int T_1401 = 20001401;
		public static final int T_1402 = 20001402;
		public static final int T_1403 = 20001403;
		public static final int T_1404 = 20001404;
		public static final int T_1405 = 20001405;

		public static final int T_141 = 200141;
		public static final int T_14101 = 20014101;
		public static final int T_14102 = 20014102;
		public static final int T_14103 = 20014103;
		public static final int T_14104 = 20014104;

		public static final int T_142 = 200142;
		public static final int T_14201 = 20014201;

		public static final int T_143 = 200143;
		public static final int T_14301 = 20014301;

		public static final int T_144 = 200144;
		public static final int T_14401 = 20014401;
		public static final int T_14402 = 20014402;

		public static final int T_145 = 200145;
		public static final int T_14501 = 20014501;

		public static final int T_146 = 200146;
		public static final int T_14601 = 20014601;
		public static final int T_14602 = 20014602;
		public static final int T_14603 = 20014603;
		public static final int T_14604 = 20014604;
		public static final int T_14605 = 20014605;
		public static final int T_14606 = 20014606;
		public static final int T_14607 = 20014607;

		public static final int T_147 = 200147;
		public static final int T_14701 = 20014701;
		public static final int T_14702 = 20014702;
		public static final int T_14703 = 20014703;

		public static final int T_148 = 200148;
		public static final int T_14801 = 20014801;

		public static final int T_149 = 200149;
		public static final int T_14901 = 20014901;

		public static final int T_150 = 200150;
		public static final int T_15001 = 20015001;
		public static final int T_15002 = 20015002;
		public static final int T_15003 = 20015003;

		/**
		 * T_15101 to T_15113 form thirteen consecutive values, 20015101 to 20015113. A range check
		 * between these two bounds is therefore exact for group 151.
		 */
		public static final int T_151 = 200151;
		public static final int T_15101 = 20015101;
		public static final int T_15102 = 20015102;
		public static final int T_15103 = 20015103;
		public static final int T_15104 = 20015104;
		public static final int T_15105 = 20015105;
		public static final int T_15106 = 20015106;
		public static final int T_15107 = 20015107;
		public static final int T_15108 = 20015108;
		public static final int T_15109 = 20015109;
		public static final int T_15110 = 20015110;
		public static final int T_15111 = 20015111;
		public static final int T_15112 = 20015112;
		public static final int T_15113 = 20015113;

		/**
		 * T_15302 = 20015302 is the largest value in the class. No T_152 names appear, so T_15113
		 * = 20015113 and T_15301 = 20015301 are 188 apart, which matters only to range checks that
		 * span more than one group.
		 */
		public static final int T_153 = 200153;
		public static final int T_15301 = 20015301;
		public static final int T_15302 = 20015302;
	}

}
