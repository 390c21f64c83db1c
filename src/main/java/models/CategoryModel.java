/*
 * Plain holder for one wallpaper entry's name, image asset path and category id. The adapter, the
 * slide screen and DatabaseHelper read it through the getters, and an instance made with the empty
 * constructor keeps null fields until its setters are called.
 */
package models;

/**
 * One wallpaper entry of assets/GDPR.json: its category name, image path and category id.
 */
public class CategoryModel {
    private String name;
    private String image;
    private String cid;

    public CategoryModel() {
    }

    public CategoryModel(String name, String image, String cid) {
        this.name = name;
        this.image = image;
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }
}
