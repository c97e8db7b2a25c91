/*
 * Holds one word category's display name and image name for the category list; the id passed to
 * the constructor and to setCount is never stored.
 */
package brinoria.english.tamil.hindi.learning.practice;

public class Categories {

	String cat_name, imgname;

	public String getCat_name() {
		return cat_name;
	}

	public String getimgname() {
		return imgname;
	}

	public void setCount(int id) {

	}

	public void setCat_name(String cat_name) {
		this.cat_name = cat_name;
	}

	public String getImgname() {
		return imgname;
	}

	public void setImgname(String imgname) {
		this.imgname = imgname;
	}

	public Categories(int id, String catname, String imageName) {

		this.cat_name = catname;
		this.imgname = imageName;
	}
}
