/*
 * Handles a single event id. a() reports 65536 as its only id, and a(int, Object) acts only for
 * that id with a Map payload. It turns the map into a string through b_2.b and passes any
 * non-empty result on together with "3".
 */
package com.ut.mini.g.a;

import com.ut.mini.core.d.b_2;

import java.util.Map;

public class a_2 extends com.ut.mini.g.a_2 {

    @Override
    public int[] a() {
        return new int[]{65536};
    }

    @Override
    public void a(int i, Object obj) {
        if (i == 65536 && (obj instanceof Map)) {
            try {
                Map map = (Map) obj;
                String data = b_2.b(map);
                if (data == null || data.length() == 0) {
                    return;
                }
                com.ut.mini.core.b_2.a().a(data, "3");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
