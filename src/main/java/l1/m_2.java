package l1;

/**
 * kind selects what first is cast to.
 */
public final class m_2 implements Runnable {

    public final int kind;
    public final Object first;

    public m_2(Object first, int kind) {
        this.kind = kind;
        this.first = first;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                // Runs the native ad loader's load with a new request.
                c4.d_2 adLoader = (c4.d_2) first;
                adLoader.a(new c4.e_2(new c4.e_2.a_2()));
                break;
            }
        }
    }
}
