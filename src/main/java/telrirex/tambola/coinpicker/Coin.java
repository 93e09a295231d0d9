/*
 * One numbered coin: its board label, the text spoken when it is drawn, and whether it has been
 * drawn.
 */
package telrirex.tambola.coinpicker;

public class Coin {
    public String label=""+-1, description="Empty";
    public boolean selected=false;
    public Coin(String str, String desc, boolean isSelected){
        label = str;
        description = desc;
        selected = isSelected;
    }

}
