/*
 * Offers a three-wheel province, city and district picker over one flat list of areas linked by
 * parent codes. getAreaList filters the flat list by parent code to fill each wheel. The
 * wheel-select listener rebuilds the lower wheels whenever a higher one changes and resets their
 * indexes to 0. On the confirm button the chosen names are joined into one string for the
 * DataChangedListener, and the district code is kept for getCode.
 */
package com.cyvatia.c2._comm.widget;

import android.content.Context;
import android.view.View;

import com.cyvatia.c2._comm.entity.bean.AreaListBean;
import com.cyvatia.c2._comm.interfaces.DataChangedListener;
import com.cyvatia.c2._comm.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class AreaPickerDialog extends CommWheelDialog {
	private DataChangedListener<String> dataChangedListener;

	private List<AreaListBean> areaList;
	private List<AreaListBean> provinceList;
	private List<AreaListBean> cityList;
	private List<AreaListBean> districtList;
	private int provinceIndex;
	private int cityIndex;
	private int districtIndex;
	private String districtCode;

	public AreaPickerDialog(Context context, List<AreaListBean> list) {
		super(context, 2);
		areaList = list;
		init("选择地区", 3);

		// 省级列表
		provinceList = getAreaList(areaList, "0");
		// The starting province is the index findIndexByCode returns for the code "310000" in the
		// province list; the city and district wheels then start at their first entries.
		provinceIndex = DateUtils.findIndexByCode(provinceList, "310000", 0);
		setDataList(0, provinceIndex, provinceList);

		// 市级列表
		cityList = getAreaList(areaList, provinceList.get(provinceIndex).getCode());
		setDataList(1, 0, cityList);

		// 区级列表
		districtList = getAreaList(areaList, cityList.get(cityIndex).getCode());
		setDataList(2, 0, districtList);

		setOnWheelSelectListener(new OnWheelSelectListener() {
			@Override
			public void wheelSelect(int wheelIndex, int selectIndex) {
				switch (wheelIndex) {
				case 0:
					provinceIndex = selectIndex;
					cityList = getAreaList(areaList, provinceList.get(provinceIndex).getCode());
					setDataList(1, 0, cityList);
					cityIndex = 0;

					// A province with no cities leaves the district wheel empty instead of
					// indexing into an empty list.
					districtList = cityList.isEmpty() ? new ArrayList<AreaListBean>()
							: getAreaList(areaList, cityList.get(cityIndex).getCode());
					setDataList(2, 0, districtList);
					districtIndex = 0;
					break;
				case 1:
					cityIndex = selectIndex;
					districtList = cityList.isEmpty() ? new ArrayList<AreaListBean>()
							: getAreaList(areaList, cityList.get(cityIndex).getCode());
					setDataList(2, 0, districtList);
					districtIndex = 0;
					break;
				case 2:
					districtIndex = selectIndex;
					break;
				default:
					break;
				}
			}

			@Override
			public void onClick(View v, int which) {
				dismiss();
				if (which == 1 && dataChangedListener != null) {
					String pro = "";
					String cit = "";
					String dis = "";

					// The index checks turn an empty wheel into an empty name, so a province
					// without cities yields its name followed by two spaces.
					if (provinceList != null && provinceIndex < provinceList.size())
						pro = provinceList.get(provinceIndex).getName();
					if (cityList != null && cityIndex < cityList.size())
						cit = cityList.get(cityIndex).getName();
					if (districtList != null && districtIndex < districtList.size()) {
						dis = districtList.get(districtIndex).getName();
						districtCode = districtList.get(districtIndex).getCode();
					}

					dataChangedListener.onChanged(pro + " " + cit + " " + dis);
				}
			}
		});
	}

	public void setDataChangedListener(DataChangedListener<String> dataChangedListener) {
		this.dataChangedListener = dataChangedListener;
	}

	public String getCode() {
		// Returns the string "null" until a confirm click has found a district, since
		// String.valueOf maps a null reference that way.
		return String.valueOf(districtCode);
	}

	/**
	 * Keeps the list order; top-level provinces are the entries whose parent id is "0".
	 */
	private List<AreaListBean> getAreaList(List<AreaListBean> list, String parentId) {
		List<AreaListBean> subList = new ArrayList<>();
		int size = list.size();
		for (int i = 0; i < size; i++) {
			if (list.get(i).getParentId().equals(parentId)) {
				subList.add(list.get(i));
			}
		}
		return subList;
	}

}
