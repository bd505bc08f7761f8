// Part of the backend stand-in: the endpoints themselves. Catalogue data (categories, goods of the
// three platforms, banners, circle posts, hot words, version, recharge cards, pages) comes from
// /server-data.json; users, tokens, codes, links, orders and account records live in memory and
// are computed from the requests.
package com.zennonor.www.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

final class Backend {
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final String RATE = "50", INDIRECT_RATE = "10";
    private static final long DAY = 24L * 3600 * 1000;
    private static final String[] GOODS_KEYS = {"productId", "itemid", "itemtitle", "itemprice", "itemendprice", "couponmoney", "itemsale", "shoptype", "tkrates"};
    private static final String[] PLATFORMS = {"tb", "jd", "pdd"};
    /** The shop's order states (tkStatus, as the order lists name them) and its events: {from, to, link text}. */
    private static final String[] STATES = {"12", "订单付款", "14", "订单成功", "3", "订单结算", "13", "订单失效", "4", "维权创建", "2", "维权成功", "33", "维权失败"};
    private static final String[][] MOVES = {{"12", "14", "确认收货"}, {"12", "13", "关闭订单"}, {"12", "4", "发起维权"}, {"14", "3", "结算"},
            {"14", "4", "发起维权"}, {"3", "4", "发起维权"}, {"4", "2", "维权成功，退款"}, {"4", "33", "维权失败，不退款"}, {"33", "3", "结算"}};

    static final class Reply {
        final String c, i;
        final int total;
        final Object result;

        Reply(String c, String i, int total, Object result) {
            this.c = c;
            this.i = i;
            this.total = total;
            this.result = result;
        }
    }

    static final class User {
        final int id;
        final String phone;
        final long created = System.currentTimeMillis();
        String token = "", openId = "", nickName, avatarUrl = "", gender = "", wxNumber = "", isPush = "1", pushNumber = "",
                userType = "1", city = "", country = "", province = "", language = "", tbAccount = "", aliName = "", aliAccount = "";
        User inviter;
        boolean popShown;
        BigDecimal balance = ZERO, pending = ZERO, deduction = ZERO, income = ZERO;
        int lucky;
        final List<JsonObject> balanceLog = new ArrayList<>(), luckyLog = new ArrayList<>(), deductionLog = new ArrayList<>(),
                coupons = new ArrayList<>(), withdrawals = new ArrayList<>();

        User(int id, String phone) {
            this.id = id;
            this.phone = phone;
            nickName = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        }
    }

    /** A coupon or share link made for one user and item; following it places an order. */
    static final class Link {
        User user;
        String platform;
        JsonObject goods;
        Order order;
    }

    static final class Order {
        User user;
        String platform, tradeId, status = "12";
        JsonObject goods;
        BigDecimal pay, fee, deduction;
        int lucky;
        long time, settled, claimed, decided;
    }

    private final JsonObject data;
    private final Map<String, List<JsonObject>> goods = new HashMap<>();
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> byToken = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, JsonObject> wxProfiles = new HashMap<>();
    private final Map<String, Link> links = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final Set<String> usedCards = new HashSet<>();
    private final Map<String, Integer> noviceShares = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final SecureRandom rnd = new SecureRandom();
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private String base;

    Backend() {
        data = new JsonParser().parse(new InputStreamReader(Backend.class.getResourceAsStream("/server-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (String p : PLATFORMS)
            goods.put(p, objects(data.getAsJsonObject("goods").getAsJsonArray(p)));
        for (JsonObject n : objects(data.getAsJsonArray("novice")))
            noviceShares.put(s(n, "id"), Integer.parseInt(s(n, "dummyClickStatistics")));
    }

    // ---------------------------------------------------------------- endpoints

    synchronized Reply call(String path, StubServer.Req r) {
        base = "http://" + r.host;
        User u = path.startsWith("/zennoNorApi/") ? byToken.get(r.token) : null;
        if (u == null && path.startsWith("/zennoNorApi/"))
            return err("1", "登录已失效，请重新登录");
        switch (path) {
            case "/api/getAppVersion":
                return ok(copy(data.getAsJsonObject("version")));
            case "/api/sendMsg": {
                if (!r.p("phone").matches("\\d{11}"))
                    return err("0", "请输入正确的手机号");
                String code = String.valueOf(100000 + rnd.nextInt(900000));
                smsCodes.put(r.p("phone"), code);
                StubServer.sms(r.p("phone"), code);
                return ok(null);
            }
            case "/api/saveUserPhone": {
                if (!checkCode(r.p("phone"), r.p("code")))
                    return err("0", "验证码错误");
                return ok(login(userByPhone(r.p("phone"), r.p("inviteCode")), r.p("pushNumber")));
            }
            case "/api/getUserInfoByOpenId": {
                if (r.p("code").isEmpty())
                    return err("0", "微信授权失败");
                String openId = "wx" + hash(r.p("code")).substring(0, 24);
                for (User x : users)
                    if (openId.equals(x.openId))
                        return ok(login(x, r.p("pushNumber")));
                JsonObject wx = o("openId", openId, "nickName", "微信用户" + openId.substring(2, 6), "avatarUrl", abs("/img/wx/" + openId + ".png"),
                        "gender", "1", "city", "", "country", "中国", "province", "", "language", "zh_CN", "token", "");
                wxProfiles.put(openId, wx);
                return new Reply("109", "请绑定手机号", 0, wx);
            }
            case "/api/saveWeChatUser": {
                String openId = r.p("openId");
                if (!wxProfiles.containsKey(openId))
                    return err("0", "微信信息已失效，请重新授权");
                for (User x : users)
                    if (openId.equals(x.openId))
                        return err("0", "该微信已绑定手机号");
                if (!checkCode(r.p("phone"), r.p("code")))
                    return err("0", "验证码错误");
                User x = userByPhone(r.p("phone"), r.p("inviteCode"));
                if (!x.openId.isEmpty())
                    return err("0", "该手机号已绑定其他微信");
                x.openId = openId;
                if (x.avatarUrl.isEmpty()) {
                    x.nickName = r.p("nickName").isEmpty() ? x.nickName : r.p("nickName");
                    x.avatarUrl = r.p("avatarUrl");
                    x.gender = r.p("gender");
                }
                x.city = r.p("city");
                x.country = r.p("country");
                x.province = r.p("province");
                x.language = r.p("language");
                return ok(login(x, r.p("pushNumber")));
            }
            case "/api/uploadFile": {
                if (r.fileBytes.isEmpty())
                    return err("0", "请选择要上传的文件");
                String name = r.fileNames.get(0).replaceAll("[^A-Za-z0-9._-]", "_");
                String file = "/files/u/" + (files.size() + 1) + "-" + (name.isEmpty() ? "file" : name);
                files.put(file, r.fileBytes.get(0));
                return ok(abs(file));
            }
            case "/api/getOneCateGoryList": {
                // The featured entry ("" = every category) comes first, as the app's pagers expect.
                List<JsonObject> l = objects(data.getAsJsonArray("categories"));
                l.add(0, data.getAsJsonObject("featuredCategory"));
                return list(l, c -> copy(c, "children"));
            }
            case "/api/getTwoCateGoryList":
                for (JsonObject c : objects(data.getAsJsonArray("categories")))
                    if (s(c, "id").equals(r.p("id")))
                        return list(objects(c.getAsJsonArray("children")), x -> copy(x));
                return list(new ArrayList<JsonObject>(), x -> x);
            case "/api/getOneTwoCateGoryList":
                return list(objects(data.getAsJsonArray("categories")), c -> {
                    JsonObject one = copy(c, "children");
                    JsonArray two = new JsonArray();
                    for (JsonObject x : objects(c.getAsJsonArray("children")))
                        two.add(copy(x));
                    one.add("list", two);
                    return one;
                });
            case "/api/getJdIndexCategory":
                return list(objects(data.getAsJsonArray("jdCategories")), x -> copy(x));
            case "/api/getPddIndexCategory":
                return list(objects(data.getAsJsonArray("pddCategories")), x -> copy(x));
            case "/api/getIndexBanner":
                return banners("banners", "position", r.p("type"));
            case "/api/getJdPddBannerList":
                return banners("platformBanners", "platform", r.p("type"));
            case "/api/getIndexTwoCategory":
                return banners("topics", "type", r.p("type"));
            case "/api/getRsKeyList": {
                List<String> words = new ArrayList<>();
                for (JsonElement w : data.getAsJsonArray("hotWords"))
                    words.add(w.getAsString());
                return new Reply("s", "", words.size(), words);
            }
            case "/api/getIndexBuyToday": {
                List<JsonObject> top = new ArrayList<>(goods.get("tb"));
                top.sort(Comparator.comparingDouble((JsonObject g) -> d(g, "itemsale")).reversed());
                return list(top.subList(0, Math.min(10, top.size())), this::goodsJson);
            }
            case "/api/getIndexNewProductList":
            case "/api/getIndexNewProduct":
                return goodsList("tb", r, g -> matches(g, "oneCategory", r.p("oneCategory")) && matches(g, "twoCategory", r.p("twoCategory")));
            case "/api/getProductByTag":
                return goodsList("tb", r, g -> hasTag(g, r.p("type")) && matches(g, "oneCategory", r.p("oneCategory"))
                        && (r.p("price").isEmpty() || d(g, "itemendprice") <= Double.parseDouble(r.p("price"))));
            case "/api/getProductByDfk":
                return goodsList("tb", r, g -> hasTag(g, r.p("type")));
            case "/api/getJdSelectedList":
                return goodsList("jd", r, g -> matches(g, "category", r.p("id")));
            case "/api/getPddSelectedList":
                return goodsList("pdd", r, g -> matches(g, "category", r.p("id")));
            case "/api/getQwProductList":
            case "/api/getPtProductBrandList":
                return goodsList("tb", r, g -> true);
            case "/api/getJdQwProductList":
                return goodsList("jd", r, g -> true);
            case "/api/getPddQwProductList":
                return goodsList("pdd", r, g -> true);
            case "/api/getProductById":
            case "/api/getQwProductDetail":
                return detail("tb", r.p("id"));
            case "/api/getJdProductById":
                return detail("jd", r.p("id"));
            case "/api/getPddProductById":
                return detail("pdd", r.p("id"));
            case "/api/getHaircircleList": {
                int no = Math.max(1, num(r.p("pageNo"), 1));
                Reply page = page(objects(data.getAsJsonArray("circle")), r, 10, this::circlePost);
                return new Reply("s", "", page.total, o("list", page.result, "nextPageNo", String.valueOf(no + 1)));
            }
            case "/api/getNewHairCircleList":
                return page(objects(data.getAsJsonArray("novice")), r, 20, n -> {
                    StringBuilder pics = new StringBuilder();
                    for (int k = 1; k <= n.get("images").getAsInt(); k++)
                        pics.append(k > 1 ? "|" : "").append(abs("/img/novice/" + s(n, "id") + "-" + k + ".png"));
                    return o("id", s(n, "id"), "itempic", pics, "showContent", s(n, "showContent"),
                            "dummyClickStatistics", String.valueOf(noviceShares.get(s(n, "id"))), "createTime", ago(n));
                });
            case "/api/updateNewHairCircleDummyClickStatistics":
                if (!noviceShares.containsKey(r.p("id")))
                    return err("0", "内容不存在");
                noviceShares.put(r.p("id"), noviceShares.get(r.p("id")) + 1);
                return ok(null);

            case "/zennoNorApi/loginOutUser":
                byToken.remove(u.token);
                u.token = "";
                return ok(null);
            case "/zennoNorApi/updateUser":
                if (r.params.containsKey("nickName")) {
                    if (r.p("nickName").trim().length() < 2 || r.p("nickName").trim().length() > 10)
                        return err("0", "昵称为2-10个字");
                    u.nickName = r.p("nickName").trim();
                }
                if (r.params.containsKey("avatarUrl"))
                    u.avatarUrl = r.p("avatarUrl");
                if (r.params.containsKey("gender"))
                    u.gender = r.p("gender");
                if (r.params.containsKey("wxNumber"))
                    u.wxNumber = r.p("wxNumber");
                return ok(null);
            case "/zennoNorApi/updateUserPushNumber":
                u.isPush = "1".equals(r.p("isPush")) ? "1" : "0";
                if (r.params.containsKey("pushNumber"))
                    u.pushNumber = r.p("pushNumber");
                return ok(null);
            case "/zennoNorApi/getUserPopWin": {
                JsonObject pop = copy(data.getAsJsonObject("popWin"));
                pop.addProperty("open", u.popShown ? 0 : 1);
                u.popShown = true;
                return ok(pop);
            }
            case "/zennoNorApi/getUserPayInFo": {
                JsonObject plan = data.getAsJsonObject("upgrade").getAsJsonObject(r.p("applyType"));
                if (plan == null)
                    return err("0", "未知的升级类型");
                return ok("out_trade_no=ZN" + System.currentTimeMillis() + "&subject=" + s(plan, "subject")
                        + "&total_amount=" + s(plan, "amount") + "&applyType=" + r.p("applyType") + "&user_id=" + u.id);
            }
            case "/zennoNorApi/getUserIsRecord":
                return u.tbAccount.isEmpty() ? err("105", "请先授权淘宝") : ok(null);
            case "/zennoNorApi/saveUserBeiAn": {
                if (r.p("code").isEmpty())
                    return err("106", "淘宝授权未通过");
                String account = "tb" + hash(r.p("code")).substring(0, 16);
                for (User x : users)
                    if (x != u && account.equals(x.tbAccount))
                        return err("106", "该淘宝账号已授权给其他用户，请先解绑");
                u.tbAccount = account;
                return ok(null);
            }
            case "/zennoNorApi/userCreateCardticket":
            case "/zennoNorApi/JduserCreateCardticket":
            case "/zennoNorApi/PdduserCreateCardticket": {
                String platform = path.contains("Jd") ? "jd" : path.contains("Pdd") ? "pdd" : "tb";
                if ("tb".equals(platform) && u.tbAccount.isEmpty())
                    return err("105", "请先授权淘宝");
                JsonObject g = find(platform, r.p("itemid"));
                if (g == null)
                    return err("0", "商品不存在");
                String link = link(u, platform, g);
                if ("tb".equals(platform) && hasCoupon(g) && !hasItem(u.coupons, s(g, "itemid"))) {
                    long now = System.currentTimeMillis();
                    u.coupons.add(0, o("itemid", s(g, "itemid"), "couponmoney", s(g, "couponmoney"), "couponstarttime", dateFormat.format(new Date(now)),
                            "couponendtime", dateFormat.format(new Date(now + 7 * DAY)), "itempic", pic(g, 0), "jumpUrl", link));
                }
                return ok(link);
            }
            case "/zennoNorApi/userShardPic":
            case "/zennoNorApi/userShardJdPic":
            case "/zennoNorApi/userShardPddPic":
            case "/zennoNorApi/getUserAmoyPassword": {
                String platform = path.contains("Jd") ? "jd" : path.contains("Pdd") ? "pdd" : "tb";
                JsonObject g = find(platform, r.p("itemid"));
                if (g == null)
                    return err("0", "商品不存在");
                String link = link(u, platform, g);
                String id = link.substring(link.lastIndexOf('/') + 1);
                String password = "￥" + hash(id).substring(0, 11).toUpperCase() + "￥";
                if (path.endsWith("getUserAmoyPassword"))
                    return ok(o("userAmoy", password, "linkUrl", link));
                JsonArray poster = new JsonArray();
                poster.add(abs("/img/poster/" + id + ".png"));
                return ok(o("imgUrl", poster, "linkUrl", link, "tamperingWithPasswords", password));
            }
            case "/zennoNorApi/getUserAccount":
                return ok(o("user", userInfo(u), "account", account(u)));
            case "/zennoNorApi/getUserAccountDaysDetail": {
                long[] w = window(r.p("type"));
                return ok(earnings(u, null, w[0], w[1]));
            }
            case "/zennoNorApi/getUserAccountDetail": {
                long[] w = window(r.p("type"));
                return ok(o("tbResult", earnings(u, "tb", w[0], w[1]), "jdResult", earnings(u, "jd", w[0], w[1]),
                        "pddResult", earnings(u, "pdd", w[0], w[1]), "zeroResult", o("orderNum", "0", "settlementEstimatedRevenue", ZERO, "payEstimatedRevenue", ZERO),
                        "levelUpResult", o("orderNum", "0", "settlementEstimatedRevenue", ZERO, "payEstimatedRevenue", ZERO)));
            }
            case "/zennoNorApi/getUserTotalBalancetDetail":
            case "/zennoNorApi/getUserBalancetDetail":
                return page(u.balanceLog, r, 20, x -> x);
            case "/zennoNorApi/getUserLuckyCoinDetail":
                return page(u.luckyLog, r, 20, x -> x);
            case "/zennoNorApi/getUserDeductionmoneyDetail":
                return page(u.deductionLog, r, 20, x -> x);
            case "/zennoNorApi/getUserDeductionmoneyCreateList":
                return page(u.coupons, r, 20, x -> copy(x, "itemid"));
            case "/zennoNorApi/saveUseCards": {
                String number = r.p("cardNumber").replace(" ", "");
                for (JsonObject card : objects(data.getAsJsonArray("rechargeCards"))) {
                    if (!s(card, "cardNumber").equals(number) || !s(card, "password").equals(r.p("password")))
                        continue;
                    if (!usedCards.add(number))
                        return err("0", "该卡已被使用");
                    BigDecimal money = new BigDecimal(s(card, "money"));
                    String now = dateFormat.format(new Date());
                    if ("deduction".equals(s(card, "kind"))) {
                        u.deduction = u.deduction.add(money);
                        u.deductionLog.add(0, o("createData", now, "title", "充值卡充值", "deductionMoney", money, "rechargeCardId", number, "type", "0"));
                    } else {
                        u.balance = u.balance.add(money);
                        u.balanceLog.add(0, o("createTime", now, "title", "充值卡充值", "money", money, "addFlag", "0", "balance", u.balance));
                    }
                    return ok(null);
                }
                return err("0", "卡号或密码错误");
            }
            case "/zennoNorApi/getUserCashWithdrawalInfo":
                return ok(o("balance", u.balance, "checkPendingBalance", u.pending, "name", u.aliName, "accountNumber", u.aliAccount));
            case "/zennoNorApi/saveUserBindAliPay":
                if (r.p("name").isEmpty() || r.p("accountNumber").isEmpty())
                    return err("0", "请填写姓名和支付宝账号");
                if (!checkCode(u.phone, r.p("code")))
                    return err("0", "验证码错误");
                u.aliName = r.p("name");
                u.aliAccount = r.p("accountNumber");
                return ok(null);
            case "/zennoNorApi/userCashWithdrawal": {
                BigDecimal money;
                try {
                    money = new BigDecimal(r.p("money"));
                } catch (NumberFormatException e) {
                    return err("0", "请输入提现金额");
                }
                if (r.p("name").isEmpty() || r.p("accountNumber").isEmpty())
                    return err("0", "请先绑定支付宝");
                if (money.signum() <= 0 || money.compareTo(u.balance) > 0)
                    return err("0", "可提现余额不足");
                u.balance = u.balance.subtract(money);
                u.pending = u.pending.add(money);
                String now = dateFormat.format(new Date());
                u.withdrawals.add(0, o("createData", now, "money", money, "status", "0", "type", "1"));
                u.balanceLog.add(0, o("createTime", now, "title", "提现到支付宝 " + r.p("accountNumber"), "money", money, "addFlag", "1", "balance", u.balance));
                return ok(null);
            }
            case "/zennoNorApi/getUserDiscountRecordList": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject w : u.withdrawals)
                    if (r.p("type").isEmpty() || r.p("type").equals(s(w, "type")))
                        l.add(w);
                return page(l, r, 20, x -> x);
            }
            case "/zennoNorApi/getUserOrder":
                return page(orders(u, null, r), r, 20, x -> o("tradeId", x.tradeId, "itemTitle", s(x.goods, "itemtitle"), "imgUrl", pic(x.goods, 0),
                        "payPrice", x.pay, "businessCommission", share(x, u), "luckyCoin", String.valueOf(x.lucky), "deductionMoney", x.deduction, "isZeroBy", "0",
                        "zeroReturnMoney", ZERO, "tkStatus", x.status, "createTime", dateFormat.format(new Date(x.time))));
            case "/zennoNorApi/getDlsOrder":
                return page(orders(u, r.p("mold"), r), r, 20, x -> o("tradeId", x.tradeId, "itemTitle", s(x.goods, "itemtitle"), "imgUrl", pic(x.goods, 0),
                        "payPrice", x.pay, "payPricePredict", share(x, u), "alipayTotalPrice", x.pay, "alipayPredict", share(x, u),
                        "royalty", share(x, u), "dimensionMoney", x.claimed > 0 ? x.pay : ZERO, "deductCommission", "2".equals(x.status) ? share(x, u) : ZERO,
                        "isZeroBy", "0", "zeroReturnMoney", ZERO, "tkStatus", x.status, "createTime", dateFormat.format(new Date(x.time)),
                        "earningTime", time(x.settled), "tkRefundTime", time(x.claimed), "tkRefundSuitTime", time(x.decided)));
            case "/zennoNorApi/getUserFansTotal":
                return fans(u, r, "0");
            case "/zennoNorApi/getDlsFans":
                return fans(u, r, r.p("type"));
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- pages and files

    String apkPath() {
        return s(data.getAsJsonObject("version"), "downloadUrl");
    }

    /** The release the version check offers from now on. */
    synchronized void setVersion(String versionCode, String forceCode, String versionName) {
        JsonObject v = data.getAsJsonObject("version");
        v.addProperty("versionCode", versionCode);
        v.addProperty("forceCode", forceCode);
        v.addProperty("versionName", versionName);
    }

    synchronized byte[] file(String path) {
        return files.get(path);
    }

    /** The H5 pages H5Config names, and the page a coupon or share link opens (which places the order). */
    synchronized String page(String path, StubServer.Req r) {
        base = "http://" + r.host;
        JsonArray page = data.getAsJsonObject("pages").getAsJsonArray(path);
        if (page != null)
            return html(page.get(0).getAsString(), page.get(1).getAsString());
        Link link = path.startsWith("/coupon/") ? links.get(path.substring(8)) : null;
        if (link == null)
            return null;
        if (link.order == null)
            link.order = order(link);
        Order x = link.order;
        for (String[] m : moves(x))
            if (m[1].equals(r.p("to"))) {
                move(x, m[1]);
                break;
            }
        StringBuilder text = new StringBuilder("券后价 ¥" + s(link.goods, "itemendprice")
                + (hasCoupon(link.goods) ? "，已领 ¥" + s(link.goods, "couponmoney") + " 优惠券" : "") + "。订单号 " + x.tradeId);
        for (int k = 0; k < STATES.length; k += 2)
            if (STATES[k].equals(x.status))
                text.append("，").append(STATES[k + 1]);
        for (String[] m : moves(x))
            text.append(" <a href=\"").append(abs(path + "?to=" + m[1])).append("\">").append(m[2]).append("</a>");
        return html(s(link.goods, "itemtitle"), text.toString());
    }

    private static String html(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + text + "</p></body></html>";
    }

    // ---------------------------------------------------------------- users

    private boolean checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone)))
            return false;
        smsCodes.remove(phone);
        return true;
    }

    private User userByPhone(String phone, String inviteCode) {
        for (User x : users)
            if (x.phone.equals(phone))
                return x;
        User x = new User(users.size() + 1, phone);
        for (User y : users)
            if (String.valueOf(y.id).equals(inviteCode))
                x.inviter = y;
        users.add(x);
        return x;
    }

    private JsonObject login(User x, String pushNumber) {
        byToken.remove(x.token);
        x.token = hash(x.id + ":" + System.nanoTime() + ":" + rnd.nextLong());
        byToken.put(x.token, x);
        if (!pushNumber.isEmpty())
            x.pushNumber = pushNumber;
        return userInfo(x);
    }

    private JsonObject userInfo(User x) {
        return o("token", x.token, "phone", x.phone, "openId", x.openId, "nickName", x.nickName, "avatarUrl", x.avatarUrl,
                "gender", x.gender, "wxNumber", x.wxNumber, "isPush", x.isPush, "userType", x.userType, "commissionRate", RATE,
                "indirectRate", INDIRECT_RATE, "city", x.city, "country", x.country, "province", x.province, "language", x.language);
    }

    private JsonObject account(User x) {
        Calendar c = midnight();
        long today = c.getTimeInMillis();
        c.set(Calendar.DAY_OF_MONTH, 1);
        long month = c.getTimeInMillis();
        c.add(Calendar.MONTH, -1);
        long lastMonth = c.getTimeInMillis();
        BigDecimal[] thisMonth = sums(x, null, month, Long.MAX_VALUE);
        return o("userId", String.valueOf(x.id), "userType", x.userType, "balance", x.balance, "luckyCoin", String.valueOf(x.lucky), "deductionMoney", x.deduction,
                "totalMoney", x.income, "forecastToday", sums(x, null, today, Long.MAX_VALUE)[1],
                "forecastYesterday", sums(x, null, today - DAY, today)[1], "forecastMonth", thisMonth[1],
                "lastMonthEstimate", sums(x, null, lastMonth, month)[2], "forecastSettlementMonth", thisMonth[2],
                "promotionCommission", thisMonth[1], "zeroBuyExpectedReturnMoney", ZERO, "zeroBuyWaitingReturnMoney", ZERO,
                "upgradePrediction", ZERO, "upgradeReward", ZERO, "thisMonthUpgradeEstimatedEarnings", ZERO);
    }

    private Reply fans(User x, StubServer.Req r, String type) {
        List<User> l = new ArrayList<>();
        for (User y : users) {
            boolean direct = y.inviter == x, business = !"1".equals(y.userType);
            if ("1".equals(type) ? direct && business : "2".equals(type) ? y.inviter != null && y.inviter.inviter == x && !"1".equals(y.inviter.userType) : direct)
                l.add(y);
        }
        Reply page = page(l, r, 20, y -> o("nickName", y.nickName, "avatarUrl", y.avatarUrl, "wxNumber", y.wxNumber, "userType", y.userType,
                "inviterName", y.inviter.nickName, "createData", dateFormat.format(new Date(y.created))));
        return new Reply("s", "", page.total, o("inviterName", x.inviter == null ? "" : x.inviter.nickName, "total", page.total, "list", page.result));
    }

    // ---------------------------------------------------------------- links, orders, earnings

    private String link(User x, String platform, JsonObject g) {
        Link l = new Link();
        l.user = x;
        l.platform = platform;
        l.goods = g;
        String id = hash(x.id + platform + s(g, "itemid") + links.size()).substring(0, 12);
        links.put(id, l);
        return abs("/coupon/" + id);
    }

    private Order order(Link l) {
        Order x = new Order();
        x.user = l.user;
        x.platform = l.platform;
        x.goods = l.goods;
        x.time = System.currentTimeMillis();
        x.tradeId = String.valueOf(x.time) + (orders.size() + 1);
        x.pay = new BigDecimal(s(l.goods, "itemendprice"));
        x.fee = x.pay.multiply(new BigDecimal(s(l.goods, "tkrates"))).divide(new BigDecimal(100));
        x.lucky = x.pay.intValue();
        x.deduction = "tb".equals(l.platform) && hasCoupon(l.goods) ? new BigDecimal(s(l.goods, "couponmoney")) : ZERO;
        orders.add(0, x);
        l.user.lucky += x.lucky;
        l.user.luckyLog.add(0, o("createData", dateFormat.format(new Date(x.time)), "title", "购物奖励：" + s(l.goods, "itemshorttitle"), "luckyCoin", String.valueOf(x.lucky), "type", "0"));
        return x;
    }

    /** What an order earns this user, to the cent: the buyer's commission, or the inviter's indirect share. */
    private static BigDecimal share(Order x, User u) {
        return x.fee.multiply(new BigDecimal(x.user == u ? RATE : x.user.inviter == u ? INDIRECT_RATE : "0")).divide(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP);
    }

    /** The shop events this order's state allows; an order settles once. */
    private static List<String[]> moves(Order x) {
        List<String[]> l = new ArrayList<>();
        for (String[] m : MOVES)
            if (m[0].equals(x.status) && !("3".equals(m[1]) && x.settled > 0))
                l.add(m);
        return l;
    }

    /** The shop moves the order on: settling credits the shares, a refund takes back what settling credited. */
    private void move(Order x, String to) {
        long now = System.currentTimeMillis();
        if ("3".equals(to)) {
            x.settled = now;
            credit(x, 1, "订单结算：");
        } else if ("4".equals(to)) {
            x.claimed = now;
        } else if ("2".equals(to) || "33".equals(to)) {
            x.decided = now;
            if ("2".equals(to) && x.settled > 0)
                credit(x, -1, "维权退款扣回佣金：");
        }
        x.status = to;
    }

    /** Adds (sign 1) or takes back (-1) the buyer's and the inviter's shares to their balances and 累计收益. */
    private void credit(Order x, int sign, String title) {
        String now = dateFormat.format(new Date());
        for (User u : new User[]{x.user, x.user.inviter}) {
            if (u == null)
                continue;
            BigDecimal got = share(x, u);
            u.balance = u.balance.add(got.multiply(BigDecimal.valueOf(sign)));
            u.income = u.income.add(got.multiply(BigDecimal.valueOf(sign)));
            u.balanceLog.add(0, o("createTime", now, "title", title + s(x.goods, "itemshorttitle"), "money", got, "addFlag", sign > 0 ? "0" : "1", "balance", u.balance));
        }
    }

    private String time(long t) {
        return t > 0 ? dateFormat.format(new Date(t)) : "";
    }

    /** Orders of a user ("2" = those of the user's fans) filtered by status tab and platform. */
    private List<Order> orders(User u, String mold, StubServer.Req r) {
        List<Order> l = new ArrayList<>();
        String type = r.p("type"), platform = r.p("orderType");
        for (Order x : orders) {
            boolean mine = "2".equals(mold) ? x.user.inviter == u : x.user == u;
            boolean status = "2".equals(type) ? "12".equals(x.status) || "14".equals(x.status) : "3".equals(type) ? "3".equals(x.status)
                    : !"4".equals(type) || "4".equals(x.status) || "2".equals(x.status) || "33".equals(x.status);
            int p = num(platform, 0);
            boolean onPlatform = p < 1 || p > PLATFORMS.length || PLATFORMS[p - 1].equals(x.platform);
            if (mine && status && onPlatform)
                l.add(x);
        }
        return l;
    }

    /** {orders, paid estimate} this user earns from orders paid in [from, to), and {settled} from orders settled then and not refunded. */
    private BigDecimal[] sums(User u, String platform, long from, long to) {
        BigDecimal[] s = {ZERO, ZERO, ZERO};
        for (Order x : orders) {
            BigDecimal got = share(x, u);
            if (got.signum() == 0 || platform != null && !platform.equals(x.platform))
                continue;
            if (x.time >= from && x.time < to) {
                s[0] = s[0].add(BigDecimal.ONE);
                s[1] = s[1].add(got);
            }
            if (x.settled >= from && x.settled < to && !"2".equals(x.status))
                s[2] = s[2].add(got);
        }
        return s;
    }

    private JsonObject earnings(User u, String platform, long from, long to) {
        BigDecimal[] s = sums(u, platform, from, to);
        return o("orderNum", String.valueOf(s[0].intValue()), "payEstimatedRevenue", s[1], "settlementEstimatedRevenue", s[2]);
    }

    /** "1" today, "2" yesterday, "3" the last 7 days, "4" the last 30 days. */
    private static long[] window(String type) {
        long today = midnight().getTimeInMillis(), now = System.currentTimeMillis() + 1;
        switch (type) {
            case "2":
                return new long[]{today - DAY, today};
            case "3":
                return new long[]{now - 7 * DAY, now};
            case "4":
                return new long[]{now - 30 * DAY, now};
            default:
                return new long[]{today, now};
        }
    }

    private static Calendar midnight() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    // ---------------------------------------------------------------- catalogue

    private Reply banners(String list, String key, String value) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject b : objects(data.getAsJsonArray(list)))
            if (s(b, key).equals(value))
                l.add(b);
        return list(l, b -> copy(b, "position", "platform"));
    }

    private Reply goodsList(String platform, StubServer.Req r, Predicate<JsonObject> keep) {
        String keyword = r.p("keyword").trim().toLowerCase();
        boolean coupon = "true".equals(r.p("hasCoupon"));
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : goods.get(platform))
            if (keep.test(g) && (keyword.isEmpty() || (s(g, "itemtitle") + "\n" + s(g, "itemdesc")).toLowerCase().contains(keyword)) && (!coupon || hasCoupon(g)))
                l.add(g);
        String key = r.p("key");
        String field = key.equals("sale_num") ? "itemsale" : key.equals("price") ? "itemendprice" : key;
        if (field.equals("itemsale") || field.equals("itemendprice") || field.equals("couponmoney")) {
            Comparator<JsonObject> order = Comparator.comparingDouble(g -> d(g, field));
            l.sort("asc".equals(r.p("sort")) ? order : order.reversed());
        }
        return page(l, r, 20, this::goodsJson);
    }

    private Reply detail(String platform, String id) {
        JsonObject g = find(platform, id);
        if (g == null)
            return err("0", "商品不存在");
        JsonObject o = goodsJson(g);
        long now = System.currentTimeMillis();
        for (String k : new String[]{"itemshorttitle", "itemdesc", "guideArticle"})
            o.addProperty(k, s(g, k));
        o.addProperty("couponstarttime", dateFormat.format(new Date(now)));
        o.addProperty("couponendtime", dateFormat.format(new Date(now + 7 * DAY)));
        o.addProperty("smallImgUrl", pic(g, 0) + "|" + pic(g, 1) + "|" + pic(g, 2));
        o.addProperty("detailImgUrl", pic(g, 3) + "|" + pic(g, 4) + "|" + pic(g, 5));
        return ok(o);
    }

    private JsonObject circlePost(JsonObject post) {
        JsonObject g = find("tb", s(post, "itemid"));
        JsonObject o = goodsJson(g);
        JsonArray pics = new JsonArray();
        for (int k = 0; k < 3; k++)
            pics.add(pic(g, k));
        o.addProperty("itempic", pics.toString());
        o.addProperty("copyContent", s(post, "copyContent"));
        o.addProperty("copyComment", s(post, "copyComment"));
        o.addProperty("dummyClickStatistics", s(post, "dummyClickStatistics"));
        o.addProperty("showTime", String.valueOf(System.currentTimeMillis() - post.get("minutesAgo").getAsLong() * 60000));
        o.addProperty("shareUrl", "");
        return o;
    }

    private String ago(JsonObject item) {
        return dateFormat.format(new Date(System.currentTimeMillis() - item.get("minutesAgo").getAsLong() * 60000));
    }

    private JsonObject goodsJson(JsonObject g) {
        JsonObject o = new JsonObject();
        for (String k : GOODS_KEYS)
            o.addProperty(k, s(g, k));
        o.addProperty("itempic", pic(g, 0));
        return o;
    }

    private JsonObject find(String platform, String id) {
        for (JsonObject g : goods.get(platform))
            if (s(g, "productId").equals(id) || s(g, "itemid").equals(id))
                return g;
        return null;
    }

    private String pic(JsonObject g, int n) {
        return abs("/img/goods/" + s(g, "productId") + "-" + n + ".png");
    }

    private static boolean hasCoupon(JsonObject g) {
        return !s(g, "couponmoney").isEmpty() && !"0".equals(s(g, "couponmoney"));
    }

    private static boolean hasTag(JsonObject g, String tag) {
        return tag.isEmpty() || g.getAsJsonArray("tags").contains(new com.google.gson.JsonPrimitive(tag));
    }

    private static boolean matches(JsonObject g, String key, String value) {
        return value.isEmpty() || s(g, key).equals(value);
    }

    private static boolean hasItem(List<JsonObject> l, String itemid) {
        for (JsonObject x : l)
            if (s(x, "itemid").equals(itemid))
                return true;
        return false;
    }

    // ---------------------------------------------------------------- helpers

    private static Reply ok(Object result) {
        return new Reply("s", "", 0, result);
    }

    private static Reply err(String c, String i) {
        return new Reply(c, i, 0, null);
    }

    private static <T> Reply list(List<T> l, Function<T, JsonElement> f) {
        JsonArray a = new JsonArray();
        for (T x : l)
            a.add(f.apply(x));
        return new Reply("s", "", l.size(), a);
    }

    private static <T> Reply page(List<T> l, StubServer.Req r, int defaultSize, Function<T, JsonElement> f) {
        int size = Math.max(1, num(r.p("pageSize"), defaultSize)), no = Math.max(1, num(r.p("pageNo"), 1));
        int from = (int) Math.min(l.size(), (long) (no - 1) * size);
        Reply page = list(l.subList(from, Math.min(l.size(), from + size)), f);
        return new Reply("s", "", l.size(), page.result);
    }

    /** A copy of a data object without the given keys, its site-relative paths made absolute. */
    private JsonObject copy(JsonObject src, String... drop) {
        JsonObject o = new JsonObject();
        outer:
        for (Map.Entry<String, JsonElement> e : src.entrySet()) {
            for (String d : drop)
                if (d.equals(e.getKey()))
                    continue outer;
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().startsWith("/"))
                o.addProperty(e.getKey(), abs(v.getAsString()));
            else
                o.add(e.getKey(), v);
        }
        return o;
    }

    private String abs(String path) {
        return base + path;
    }

    private static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            if (v instanceof JsonElement)
                j.add((String) kv[k], (JsonElement) v);
            else if (v instanceof BigDecimal)
                j.addProperty((String) kv[k], ((BigDecimal) v).setScale(2, RoundingMode.HALF_UP).toPlainString());
            else if (v instanceof Number)
                j.addProperty((String) kv[k], (Number) v);
            else
                j.addProperty((String) kv[k], v == null ? "" : v.toString());
        }
        return j;
    }

    private static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a)
            l.add(e.getAsJsonObject());
        return l;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double d(JsonObject o, String key) {
        return s(o, key).isEmpty() ? 0 : Double.parseDouble(s(o, key));
    }

    private static int num(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String hash(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
