/*
 * Read-only city entry holding an id and a display name, both strings.
 */
package com.bribeza.daisxg.app.bbs_list;

public class CityItemBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
