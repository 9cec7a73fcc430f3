// Stand-in for Meteor Client's FindItemResult.
package meteordevelopment.meteorclient.utils.player;

public record FindItemResult(int slot, int count) {
    public boolean found() { return slot >= 0; }
}
