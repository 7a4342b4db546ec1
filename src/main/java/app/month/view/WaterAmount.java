package app.month.view;

/**
 * Plain holder of one integer amount; the item type of the provider-based month list.
 */
public class WaterAmount {
    public int amount;

    public WaterAmount(int amount) {
        this.amount = amount;
    }
}
