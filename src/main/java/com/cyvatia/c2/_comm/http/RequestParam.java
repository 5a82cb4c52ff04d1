/*
 * Holds the parameter key names for network requests as string constants, so code writes
 * RequestParam.x instead of typing the literal key. Every field in an interface is implicitly
 * public static final. Every field except the two check-in fields has a value equal to its own
 * name, so the constant name can be read as the key that is sent.
 */
package com.cyvatia.c2._comm.http;

/**
 * 网络请求参数为空统一参数
 */
public interface RequestParam
{
    /**
     * 用户详细信息
     */
    String userId = "userId";
    String nickName = "nickName";
    String mobile = "mobile";
    String account = "account";
    String headImage = "headImage";
    String role = "role";
    String tokenId = "tokenId";
    String code = "code";


    /**
     * 公用
     */
    String id = "id";
    String formatType = "formatType";
    String amount = "amount";
    String languageType = "languageType";
    String email = "email";
    String sortType = "sortType";
    String oldPwd = "oldPwd";
    String type = "type";
    String cityCode = "cityCode";
    String provinceCode = "provinceCode";
    String districtCode = "districtCode";
    String image = "image";
    String motherName = "motherName";
    String parentType = "parentType";
    String communityId = "communityId";
    String noIds = "noIds";
    String exchangeId = "exchangeId";
    String pwd = "pwd";
    String sex = "sex";
    String score = "score";
    String giveMobile = "giveMobile";
    String commodityId = "commodityId";
    String isCollect = "isCollect";
    String ids = "ids";
    String posNum = "posNum";
    String kw = "kw";
    String storeId = "storeId";
    String address = "address";
    String password = "password";
    String volumeId = "volumeId";
    String content = "content";
    String title = "title";
    String name = "name";
    String member = "member";
    String longitude = "longitude";
    String latitude = "latitude";
    String payType = "payType";
    String userNum = "userNum";
    String fileUuid = "fileUuid";
    /**
     * The key sent is "date", not "checkInDate"; renaming the value to match the field would
     * change the key the server receives.
     */
    String checkInDate = "date";
    /**
     * Uses the snake_case key "store_id", which is a different key from the camelCase "storeId"
     * held by storeId above.
     */
    String checkInStoreId = "store_id";

    String discussId = "discussId";
    String price = "price";
    String cover = "cover";
    String time = "time";
    String fatherName = "fatherName";
    String showStatus = "showStatus";
    String labelIds = "labelIds";
    String images = "images";
    String subType = "subType";
    String ageType = "ageType";
    String pageNo = "pageNo";
    String order = "order";
    String style = "style";
    String isDefault = "isDefault";
    String labelJson = "labelJson";
    String startTime = "startTime";
    String endTime = "endTime";
    String showType = "showType";
    String pageType = "pageType";
    String playUrl = "playUrl";
    String dateStr = "dateStr";
    String birthday = "birthday";
    String isSignUp = "isSignUp";
    String activityId = "activityId";
    String followUserId = "followUserId";
    String productId = "productId";
    String toUserId = "toUserId";
    String number="number";
}
