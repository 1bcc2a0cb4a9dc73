/*
 * Supplies ready-made lists of short text captions: idioms, poem couplets, single characters, mood
 * sentences and meal labels. Each list comes in a form chosen from SysUtil's script checks. Each
 * public accessor runs those checks on every call and hands off to a protected builder suffixed C,
 * T or E. Builders share no state: each one allocates and fills a new ArrayList, so callers may
 * sort, trim or append to the result without affecting later calls. The three poem accessors have
 * only two branches, while the mood and food accessors add an English branch for when neither
 * Chinese check passes.
 */
package com.AlviNo.view.material;

import com.AlviNo.util.SysUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no fields, so the class needs no instance and call order never matters; every result
 * depends only on what SysUtil reports at the moment of the call.
 */
public class ChineseMaterialText {

	/**
	 * Two-way choice: whenever isSimpleChinese is false, whatever the other setting, the
	 * traditional list is returned, because this group has no English list. Sizes differ by branch
	 * (33 simplified entries, 44 traditional), so callers must bound any index by the returned
	 * size.
	 */
	public static List<String> fourPoems() {
		return SysUtil.isSimpleChinese() ? fourPoemsC() : fourPoemsT();
	}

	/**
	 * Same two-way choice as fourPoems; the simplified list holds 39 couplets and the traditional
	 * one 40.
	 */
	public static List<String> halfPoems() {
		return SysUtil.isSimpleChinese() ? halfPoemsC() : halfPoemsT();
	}

	/**
	 * Same two-way choice; 33 characters on the simplified side, 34 on the traditional side.
	 */
	public static List<String> onePoems() {
		return SysUtil.isSimpleChinese() ? onePoemsC() : onePoemsT();
	}

	/**
	 * isTraditionChinese is consulted only after isSimpleChinese returns false, and the English
	 * list is the fallback when both are false. The three branches hold 38, 23 and 29 sentences.
	 */
	public static List<String> moodArray() {
		return SysUtil.isSimpleChinese() ? moodArrayC() : SysUtil.isTraditionChinese() ? moodArrayT() : moodArrayE();
	}

	/**
	 * Three-way choice in the same order as moodArray, giving 22, 21 or 18 labels.
	 */
	public static List<String> foodArray() {
		return SysUtil.isSimpleChinese() ? foodArrayC() : SysUtil.isTraditionChinese() ? foodArrayT() : foodArrayE();
	}

	/**
	 * Entries keep the order of the add calls. The script lists are not aligned by position: index
	 * 3 here is 晚餐, while index 3 of foodArrayT is 宵夜. A position chosen under one setting
	 * therefore cannot be reused to find the same label under another.
	 */
	protected static List<String> foodArrayC() {
		List<String> textList = new ArrayList<>();
		textList.add("早点");
		textList.add("工作餐");
		textList.add("下午茶");
		textList.add("晚餐");
		textList.add("宵夜");
		textList.add("下馆子");
		textList.add("朋友小聚");
		textList.add("私房菜");
		textList.add("甜点");
		textList.add("烤串");
		textList.add("大排档");
		textList.add("大排档");
		textList.add("生猛海鲜");
		textList.add("清粥小菜");
		textList.add("重口味");
		textList.add("热辣火锅");
		textList.add("御膳房出品");
		textList.add("烛光晚餐");
		textList.add("巴适");
		textList.add("祖传秘方");
		textList.add("街边小馆");
		textList.add("方便面");
		return textList;
	}

	/**
	 * An independent selection of 21 labels rather than a per-item conversion of foodArrayC, so
	 * adding a label here does not require a matching entry in the other lists.
	 */
	protected static List<String> foodArrayT() {
		List<String> textList = new ArrayList<>();
		textList.add("早餐");
		textList.add("早午餐");
		textList.add("下午茶");
		textList.add("宵夜");
		textList.add("私房菜");
		textList.add("親自下廚");
		textList.add("祖傳秘方");
		textList.add("古早味");
		textList.add("生日派對");
		textList.add("燭光晚餐");
		textList.add("家族聚餐");
		textList.add("生猛海鮮");
		textList.add("路邊攤");
		textList.add("夜市小吃");
		textList.add("清粥小菜");
		textList.add("台式快炒");
		textList.add("客家小炒");
		textList.add("豆漿油條");
		textList.add("火鍋");
		textList.add("麻辣鍋");
		textList.add("重口味");
		return textList;
	}

	/**
	 * Reached from foodArray only when both Chinese checks are false. It holds 18 labels, fewer
	 * than either Chinese list.
	 */
	protected static List<String> foodArrayE() {
		List<String> textList = new ArrayList<>();
		textList.add("Breakfast");
		textList.add("Brunch");
		textList.add("Lunch");
		textList.add("Afternoon Tea");
		textList.add("Dinner");
		textList.add("Yummy");
		textList.add("Friends Gathering");
		textList.add("Home-made");
		textList.add("Dessert");
		textList.add("Barbecue");
		textList.add("Picnic");
		textList.add("Fresh Seafood");
		textList.add("Delicious");
		textList.add("Gourmet");
		textList.add("Buffet");
		textList.add("Candlelight Dinner");
		textList.add("Toast");
		textList.add("Secret Recipe");

		return textList;
	}

	/**
	 * Sentences use spaces, full-width commas and ASCII periods interchangeably as inner
	 * separators. Any code that splits or measures them cannot rely on a single delimiter.
	 */
	protected static List<String> moodArrayC() {
		List<String> textList = new ArrayList<>();
		textList.add("夜太美 尽管再危险 总有人黑著眼眶熬著夜");
		textList.add("天黑黑欲落雨");
		textList.add("蔚蓝的珊瑚海 错过瞬间苍白");
		textList.add("我们一个像夏天一个像秋天 却总能把冬天变成了春天");
		textList.add("过了爱作梦的年纪 轰轰烈烈不如平静");
		textList.add("相爱没有那麽容易 每个人有他的脾气");
		textList.add("我不想我不想 我不想长大");
		textList.add("面向海风，咸咸的爱");
		textList.add("恋爱ING happy ING");
		textList.add("思念是一种病一种病");
		textList.add("想要买酒来浇忧愁 却懒懒不想出去走");
		textList.add("是不是我的十八岁 注定要为爱掉眼泪");
		textList.add("现在窗外面又开始下着雨 眼睛干干的有想哭的心情");
		textList.add("到底有谁能够告诉我，要怎么回到从前");
		textList.add("知了也睡了 安心的睡了");
		textList.add("面朝大海 春暖花开");
		textList.add("烦恼不需要理由");
		textList.add("人在囧途");
		textList.add("中午吃什么呢");
		textList.add("世界那么暴躁 我们依旧美好");
		textList.add("世界如此美好，我却如此暴躁，这样不好，不好");
		textList.add("碎碎念");
		textList.add("瘦才是王道");
		textList.add("晚安，么么哒");
		textList.add("萌萌，加油");
		textList.add("一片吐司.一杯清茶.一个赖床的早晨.");
		textList.add("身未动，心已远");
		textList.add("灵魂和身体,总有一个在路上");
		textList.add("阳光灿烂的午后 一个人 一本书 一杯茶");
		textList.add("有梦想才有起床的动力");
		textList.add("期待着你找到我 牵着我的手，我们一起回家");
		textList.add("等下一个天亮，去上次牵手赏花那里散步好吗");
		textList.add("从一个天亮到一个天亮，总是匆忙，没有事，却没有空");
		textList.add("生活呀生活，明天我要好好的过");
		textList.add("一个人久了，会上瘾的");
		textList.add("如何让我遇见你，在我最美丽的时刻");
		textList.add("椰林树影，水清沙白，夏日的微风鼓动了蠢蠢欲动的心");
		textList.add("夏天让一切都很美好");
		return textList;
	}

	/**
	 * Holds 23 sentences, some shared with moodArrayC in a different order. For example, the
	 * coral-sea line sits at index 2 in the simplified list and at index 18 here.
	 */
	protected static List<String> moodArrayT() {
		List<String> textList = new ArrayList<>();
		textList.add("夜太美 盡管再危險 總有人黑著眼眶熬著夜");
		textList.add("天黑黑欲落雨");
		textList.add("戀愛ING happy ING");
		textList.add("思念是一種病");
		textList.add("現在窗外面又開始下著雨 眼睛幹幹的有想哭的心情");
		textList.add("到底有誰能夠告訴我，要怎麼回到從前");
		textList.add("煩惱不需要理由");
		textList.add("這就是人蔘啊");
		textList.add("(σ′▽‵)′▽‵)σ 哈哈哈哈～你看看你");
		textList.add("卡哇伊");
		textList.add("躺著也中槍");
		textList.add("有圖有真相");
		textList.add("人在囧途");
		textList.add("中午吃什麼呢");
		textList.add("世界那麼暴躁 我們依舊美好");
		textList.add("碎碎念");
		textList.add("一片吐司.一杯清茶.一個賴床的早晨.");
		textList.add("身未動，心已遠");
		textList.add("蔚藍的珊瑚海 錯過瞬間蒼白");
		textList.add("我們一個像夏天一個像秋天 卻總能把冬天變成了春天");
		textList.add("過了愛作夢的年紀 轟轟烈烈不如平靜");
		textList.add("相愛沒有那麼容易 每個人有他的脾氣");
		textList.add("我不想我不想 我不想長大");
		return textList;
	}

	/**
	 * Lengths range from short phrases such as "I Love You" (10 characters) to a two-sentence line
	 * of 99 characters. Code that lays out a picked entry must handle both extremes.
	 */
	protected static List<String> moodArrayE() {
		List<String> textList = new ArrayList<>();
		textList.add("Say Cheese");
		textList.add("Good morning sunshine");
		textList.add("I love your smile");
		textList.add("Don’t forget to smile");
		textList.add("You are my sunshine");
		textList.add("Friends forever!");
		textList.add("I will be grateful for this day");
		textList.add("A day without laughter is a day wasted");
		textList.add("I Love You");
		textList.add("Wassup Baby");
		textList.add("Missing you");
		textList.add("We are young");
		textList.add("If music be the food of love, play on");
		textList.add("Let us die young or let us live forever");
		textList.add("This is the start of something beautiful");
		textList.add("I could stay lost in this moment forever. Where every moment spent with you is a moment I treasure.");
		textList.add("In good times and bad times, I'll be on your side for ever more...that's what friends are for");
		textList.add("Time don't let it slip away raise yo drinkin' glass here's to yesterday");
		textList.add("Why don’t we go somewhere only we know");
		textList.add("Will you miss me when I am gone");
		textList.add("Let the rain wash away all the pain of yesterday");
		textList.add("So if you are lonely, you know I am here waiting for you");
		textList.add("True love isn’t found. It’s built.");
		textList.add("I am me and I won’t change for anyone");
		textList.add("No pain no gain");
		textList.add("Stay away from me, I’m combustible");
		textList.add("With great power comes great electricity bill");
		textList.add("The only difference between a good day and a bad day is your ATTITUDE");
		textList.add("Take me to the ocean");

		return textList;

	}

	/**
	 * Holds 33 entries. Most are four characters, but five are three characters, so an entry's
	 * length cannot be assumed to be four.
	 */
	protected static List<String> fourPoemsC() {
		List<String> textList = new ArrayList<>();
		textList.add("赏心乐事");
		textList.add("悲欢离合");
		textList.add("人生如梦");
		textList.add("沉鱼落雁");
		textList.add("闭花羞月");
		textList.add("宁静致远");
		textList.add("青春无朽");
		textList.add("春风化雨");
		textList.add("仙风道骨");
		textList.add("浮生若梦");
		textList.add("峰回路转");
		textList.add("上善若水");
		textList.add("良辰好景");
		textList.add("情为何物");
		textList.add("生死相许");
		textList.add("烟雨蒙蒙");
		textList.add("三十而立");
		textList.add("天上人间");
		textList.add("万福金安");
		textList.add("白驹过隙");
		textList.add("一帘幽梦");
		textList.add("城市印象");
		textList.add("阿弥陀佛");
		textList.add("兰亭序");
		textList.add("如梦令");
		textList.add("斜风细雨");
		textList.add("情窦初开");
		textList.add("一剪梅");
		textList.add("暮然回首");
		textList.add("夕阳西下");
		textList.add("大风起兮");
		textList.add("在路上");
		textList.add("长相思");
		return textList;
	}

	/**
	 * Holds 44 entries. The first eleven match fourPoemsC position by position, but the extra
	 * entry at index 11 shifts the rest: 上善若水 is index 11 in the simplified list and index 12
	 * here.
	 */
	protected static List<String> fourPoemsT() {
		List<String> textList = new ArrayList<>();
		textList.add("賞心樂事");
		textList.add("悲歡離合");
		textList.add("人生如夢");
		textList.add("沉魚落雁");
		textList.add("閉月羞花");
		textList.add("寧靜致遠");
		textList.add("青春無朽");
		textList.add("春風化雨");
		textList.add("仙風道骨");
		textList.add("浮生若夢");
		textList.add("峰迴路轉");
		textList.add("白雲蒼狗");
		textList.add("上善若水");
		textList.add("良辰好景");
		textList.add("情為何物");
		textList.add("生死相許");
		textList.add("煙雨濛蒙");
		textList.add("三十而立");
		textList.add("天上人間");
		textList.add("萬福金安");
		textList.add("白駒過隙");
		textList.add("三隻小豬");
		textList.add("七年之癢");
		textList.add("非誠勿擾");
		textList.add("我的地盤");
		textList.add("七里香");
		textList.add("亂舞春秋");
		textList.add("以父之名");
		textList.add("東風破");
		textList.add("三年二班");
		textList.add("牛仔很忙");
		textList.add("到此一遊");
		textList.add("城市印象");
		textList.add("阿彌陀佛");
		textList.add("蘭亭序");
		textList.add("如夢令");
		textList.add("斜風細雨");
		textList.add("情竇初開");
		textList.add("一剪梅");
		textList.add("暮然回首");
		textList.add("夕陽西下");
		textList.add("大風起兮");
		textList.add("在路上");
		textList.add("長相思");
		return textList;
	}

	/**
	 * Each entry is two clauses joined by an ASCII comma, never a full-width one. Splitting on ","
	 * always yields exactly two parts, though the parts need not be equal in length: for example,
	 * 执手相看泪眼 and 竟无语凝噎 have six and five characters.
	 */
	protected static List<String> halfPoemsC() {
		List<String> textList = new ArrayList<>();
		textList.add("问世间情为何物,直教人生死相许");
		textList.add("落花有意随流水,流水无心恋落花");
		textList.add("形单影只望相护,只羡鸳鸯不羡仙");
		textList.add("仰天大笑出门去,我辈岂是蓬莱人");
		textList.add("执手相看泪眼,竟无语凝噎");
		textList.add("大江东去浪淘尽,千古风流人物");
		textList.add("南朝四百八十寺,多少楼台烟雨中");
		textList.add("长风破浪会有时,直挂云帆济沧海");
		textList.add("抽刀断水水更流,举杯销愁愁更愁");
		textList.add("天生我材必有用,千金散尽还复来");
		textList.add("人生得意须尽欢,莫使金樽空对月");
		textList.add("我寄愁心与明月,随君直到夜郎西");
		textList.add("人生自古谁无死,留取丹心照汗青");
		textList.add("躲进小楼成一统,管他冬夏与春秋");
		textList.add("此情可待成追忆,只是当时已惘然");
		textList.add("为人不识陈近南,就成英雄也枉然");
		textList.add("无边落木萧萧下,不尽长江滚滚来");
		textList.add("此曲只应天上有,人间能有几回闻");
		textList.add("白首放歌须纵酒,青春作伴好还乡");
		textList.add("身无彩凤双飞翼,心有灵犀一点通");
		textList.add("桃花潭水深千尺,不及汪伦送我情");
		textList.add("劝君更进一杯酒,西出阳关无故人");
		textList.add("独在异乡为异客,每逢佳节倍思亲");
		textList.add("同是天涯沦落人,相逢何必曾相识");
		textList.add("曾经沧海难为水,除却巫山不是云");
		textList.add("春风又绿江南岸,明月何时照我还");
		textList.add("寻寻觅觅冷冷清清,凄凄惨惨戚戚");
		textList.add("此情无计可消除,才下眉头却上心头");
		textList.add("山重水复疑无路,柳暗花明又一村");
		textList.add("但愿人长久,千里共婵娟");
		textList.add("两情若是久长时,又岂在朝朝暮暮");
		textList.add("落红不是无情物,化作春泥更护花");
		textList.add("夕阳西下,断肠人在天涯");
		textList.add("自古多情空余恨,此恨绵绵无绝期");
		textList.add("春蚕到死丝方尽,蜡炬成灰泪始干");
		textList.add("今朝有酒醉,何虑明日愁");
		textList.add("采菊东篱下,悠然见南山");
		textList.add("海上生明月,天涯共此时");
		textList.add("举杯邀明月,对影成三人");
		return textList;
	}

	/**
	 * Holds 40 couplets with the same ASCII-comma layout. The extra line inserted at index 19
	 * means that from there on, traditional index i corresponds to simplified index i - 1. For
	 * example, 身無彩鳳 is at 20 here and 19 in halfPoemsC.
	 */
	protected static List<String> halfPoemsT() {
		List<String> textList = new ArrayList<>();
		textList.add("問世間情為何物,直教人生死相許");
		textList.add("落花有意隨流水,流水無心戀落花");
		textList.add("形單影只望相護,只羨鴛鴦不羨仙");
		textList.add("仰天大笑出門去,我輩豈是蓬蒿人");
		textList.add("執手相看淚眼,竟無語凝噎");
		textList.add("大江東去浪淘盡,千古風流人物");
		textList.add("南朝四百八十寺,多少樓台煙雨中");
		textList.add("長風破浪會有時,直掛雲帆濟滄海");
		textList.add("抽刀斷水水更流,舉杯銷愁愁更愁");
		textList.add("天生我材必有用,千金散盡還復來");
		textList.add("人生得意須盡歡,莫使金樽空對月");
		textList.add("我寄愁心與明月,隨君直到夜郎西");
		textList.add("人生自古誰無死,留取丹心照汗青");
		textList.add("躲進小樓成一統,管他冬夏與春秋");
		textList.add("此情可待成追憶,只是當時已惘然");
		textList.add("為人不識陳近南,就成英雄也枉然");
		textList.add("無邊落木蕭蕭下,不盡長江滾滾來");
		textList.add("此曲只應天上有,人間能有幾回聞");
		textList.add("白首放歌須縱酒,青春作伴好還鄉");
		textList.add("出師未捷身先死,長使英雄淚滿襟");
		textList.add("身無彩鳳雙飛翼,心有靈犀一點通");
		textList.add("桃花潭水深千尺,不及汪倫送我情");
		textList.add("勸君更進一杯酒,西出陽關無故人");
		textList.add("獨在異鄉為異客,每逢佳節倍思親");
		textList.add("同是天涯淪落人,相逢何必曾相識");
		textList.add("曾經滄海難為水,除卻巫山不是雲");
		textList.add("春風又綠江南岸,明月何時照我還");
		textList.add("尋尋覓覓冷冷清清,淒淒慘慘戚戚");
		textList.add("此情無計可消除,才下眉頭卻上心頭");
		textList.add("山重水復疑無路,柳暗花明又一村");
		textList.add("但願人長久,千里共嬋娟");
		textList.add("兩情若是久長時,又豈在朝朝暮暮");
		textList.add("落紅不是無情物,化作春泥更護花");
		textList.add("夕陽西下,斷腸人在天涯");
		textList.add("自古多情空餘恨,此恨綿綿無絕期");
		textList.add("春蠶到死絲方盡,蠟炬成灰淚始乾");
		textList.add("今朝有酒醉,何慮明日愁");
		textList.add("採菊東籬下,悠然見南山");
		textList.add("海上生明月,天涯共此時");
		textList.add("舉杯邀明月,對影成三人");
		return textList;
	}

	/**
	 * Every entry is a one-character String, so a caller can treat each entry's length as one.
	 */
	protected static List<String> onePoemsC() {
		List<String> textList = new ArrayList<>();
		textList.add("爱");
		textList.add("情");
		textList.add("梅");
		textList.add("竹");
		textList.add("兰");
		textList.add("静");
		textList.add("寂");
		textList.add("佛");
		textList.add("法");
		textList.add("怡");
		textList.add("兴");
		textList.add("喜");
		textList.add("燥");
		textList.add("哀");
		textList.add("忧");
		textList.add("翔");
		textList.add("仙");
		textList.add("妖");
		textList.add("殇");
		textList.add("娇");
		textList.add("美");
		textList.add("帅");
		textList.add("酷");
		textList.add("金");
		textList.add("木");
		textList.add("水");
		textList.add("火");
		textList.add("土");
		textList.add("唐");
		textList.add("宋");
		textList.add("元");
		textList.add("明");
		textList.add("清");
		return textList;
	}

	/**
	 * Holds 34 single characters. 菊 at index 5 has no simplified counterpart, so from index 5
	 * onward traditional index i matches simplified index i - 1: 靜 is at 6 here while 静 is at 5 in
	 * onePoemsC.
	 */
	protected static List<String> onePoemsT() {
		List<String> textList = new ArrayList<>();
		textList.add("愛");
		textList.add("情");
		textList.add("梅");
		textList.add("竹");
		textList.add("蘭");
		textList.add("菊");
		textList.add("靜");
		textList.add("寂");
		textList.add("佛");
		textList.add("法");
		textList.add("怡");
		textList.add("興");
		textList.add("喜");
		textList.add("燥");
		textList.add("哀");
		textList.add("憂");
		textList.add("翔");
		textList.add("仙");
		textList.add("妖");
		textList.add("殤");
		textList.add("嬌");
		textList.add("美");
		textList.add("帥");
		textList.add("酷");
		textList.add("金");
		textList.add("木");
		textList.add("水");
		textList.add("火");
		textList.add("土");
		textList.add("唐");
		textList.add("宋");
		textList.add("元");
		textList.add("明");
		textList.add("清");
		return textList;
	}

}
