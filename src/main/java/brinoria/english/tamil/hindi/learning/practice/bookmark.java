/*
 * Holds a category name and an int id, both set by the constructor and read back through two
 * getters.
 */
package brinoria.english.tamil.hindi.learning.practice;

public class bookmark {

    String cat_name;
    int imd_Id;

    public String getCat_name() {
        return cat_name;
    }

    public int getImd_Id() {
        return imd_Id;
    }

    public bookmark(String cat_name, int imd_id) {
        this.cat_name = cat_name ;
        this.imd_Id = imd_id;
    }
}
