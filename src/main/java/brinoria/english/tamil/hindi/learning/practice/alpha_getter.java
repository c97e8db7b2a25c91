package brinoria.english.tamil.hindi.learning.practice;

/**
 * One letter of the alphabets table in the languages of the chosen pair.
 */
public class alpha_getter {

    /**
     * All three stay null until set, and the getters return that null.
     */
    String hindi, tamil, english;

    public String getHindi() {
        return hindi;
    }

    public void setHindi(String hindi) {
        this.hindi = hindi;
    }

    public String getTamil() {
        return tamil;
    }

    public void setTamil(String tamil) {
        this.tamil = tamil;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }
}
