package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

/**
 * One more-apps entry; each field stays null until set, and LetsGoMoreAppsResponseListener sets all
 * three.
 */
public class AppInfo {
    private String name;
    private String image;
    private String link;

    public AppInfo() {
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
