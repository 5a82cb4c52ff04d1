/*
 * Looks up one InformationBean by type in a JSON response cached in AppPrefs, parsing the JSON
 * with the shared ClientApi Gson on every lookup. It returns null when nothing is cached or when
 * no entry's type equals the given one.
 */
package com.cyvatia.c2._comm.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvatia.c2._comm.base.BaseResponse;
import com.cyvatia.c2._comm.entity.bean.InformationBean;
import com.cyvatia.c2._comm.entity.result.InformationResult;
import com.cyvatia.c2._comm.http.ClientApi;

import java.util.List;

/**
 * <B>InformationUtil</B>
 */
public class InformationUtil
{
    /**
     * Shares ClientApi's Gson instance instead of building another one.
     */
    private static Gson gson = ClientApi.gson;


    public static InformationBean getInformationByType(String type)
    {
        List<InformationBean> list = getInformationList();
        if (getInformationList() != null)
        {
            for (int i = 0; i < list.size(); i++)
            {
                // The first match wins, so a later entry with the same type is never returned;
                // each entry's type must be non-null.
                if (list.get(i).getType().equals(type))
                {
                    return list.get(i);
                }
            }
        }
        return null;
    }

    private static List<InformationBean> getInformationList()
    {
        if (StringUtils.isEmpty(AppPrefs.getUrlInformation()))
        {
            return null;
        }
        // The stored string must be a whole BaseResponse JSON; the anonymous TypeToken keeps the
        // generic InformationResult type for Gson.
        BaseResponse<InformationResult> response = gson.fromJson(AppPrefs.getUrlInformation(), new TypeToken<BaseResponse<InformationResult>>()
        {
        }.getType());
        return response.getData().getList();
    }
}
