package net.minecraft.network.chat;

/**
 * Stand-in for Minecraft's MutableComponent: a component that more can be appended to.
 */
public class MutableComponent extends Component {
    MutableComponent(String text, Object[] args) {
        super(text, args);
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }
}
