package com.didichuxing.diface.appeal.mexico.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * One document card of an addition type: its type (the name its photo is sent under), name,
 * number, the guide's description and sample image. Two beans with the same fields are the same
 * card, as the card list and the photo screens hand copies of it around.
 */
public class DocumentCardsBean implements Serializable {
    private String type;
    private String name;
    private String number;
    private String description;
    private String imageUrl;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DocumentCardsBean)) {
            return false;
        }
        DocumentCardsBean other = (DocumentCardsBean) o;
        return Objects.equals(type, other.type) && Objects.equals(name, other.name)
                && Objects.equals(number, other.number) && Objects.equals(description, other.description)
                && Objects.equals(imageUrl, other.imageUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, name, number, description, imageUrl);
    }
}
