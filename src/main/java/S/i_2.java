package S;

public final class i_2 {
    public static final i_2 a = new i_2();
    public static final d_2 b = d_2.Surface;
    /**
     * These finals are assigned in the static block so each can reuse an earlier one. The compiler
     * rejects reading one before it is assigned.
     */
    public static final float c;
    public static final l_2 d;
    public static final d_2 e;
    public static final float f;
    public static final d_2 g;
    public static final float h;
    public static final d_2 i;
    public static final float j;
    public static final float k;
    public static final d_2 l;
    public static final d_2 m;
    public static final d_2 n;
    public static final d_2 o;
    public static final d_2 p;
    public static final d_2 q;
    public static final d_2 r;
    public static final d_2 s;
    public static final d_2 t;
    public static final d_2 u;
    public static final r_2 v;
    public static final float w;
    public static final d_2 x;
    public static final d_2 y;
    public static final r_2 z;
    public static final l_2 A;
    public static final float B;
    public static final d_2 C;
    public static final float D;
    public static final float E;
    public static final l_2 F;
    public static final float G;
    public static final l_2 H;
    public static final float I;
    public static final float J;
    public static final d_2 K;
    public static final r_2 L;
    public static final d_2 M;
    public static final d_2 N;
    public static final d_2 O;
    public static final d_2 P;
    public static final float Q;
    public static final d_2 R;
    public static final r_2 S_3;
    public static final float T;
    public static final d_2 U;
    public static final float V;
    public static final d_2 W;
    public static final r_2 X;
    public static final float Y;
    public static final d_2 Z;

    static {
        g_2 levels = g_2.a;
        c = levels.a();
        d = l_2.CornerNone;
        e = d_2.OnSurface;
        // f, h and j are plain floats and are not passed through q.
        f = 0.3F;
        // g, i and l alias e, so all three are d_2.OnSurface.
        g = e;
        h = 0.38F;
        i = g;
        j = 0.38F;
        k = levels.d();
        l = i;
        m = d_2.OnSurfaceVariant;
        // Worked chain: u reaches d_2.OnSurface through r, o and l. t reaches d_2.OnSurfaceVariant
        // through s, q, p and n.
        n = m;
        o = l;
        p = n;
        q = p;
        r = o;
        s = q;
        t = s;
        u = r;
        v = r_2.BodyLarge;
        w = V0.i_2.q((float) 69.0);
        x = d_2.PrimaryContainer;
        y = d_2.OnPrimaryContainer;
        z = r_2.TitleMedium;
        A = l_2.CornerFull;
        B = V0.i_2.q((float) 40.0);
        // C, K, N, O, R, U and W all follow t, so they hold d_2.OnSurfaceVariant. M and Z follow
        // u, so they hold d_2.OnSurface.
        C = t;
        D = V0.i_2.q((float) 18.0);
        // The shared 56.0 feeds E, G, J and Q, so changing it moves all four.
        float size = (float) 56.0;
        E = V0.i_2.q(size);
        // F and H repeat d, which is l_2.CornerNone.
        F = d;
        G = V0.i_2.q(size);
        H = F;
        I = V0.i_2.q((float) 100.0);
        J = V0.i_2.q(size);
        K = C;
        L = r_2.LabelSmall;
        M = u;
        N = K;
        O = N;
        P = d_2.Primary;
        Q = V0.i_2.q(size);
        R = O;
        S_3 = r_2.BodyMedium;
        T = V0.i_2.q((float) 88.0);
        U = R;
        V = V0.i_2.q((float) 24.0);
        W = U;
        // X copies L, so t() returns r_2.LabelSmall.
        X = L;
        Y = V0.i_2.q((float) 72.0);
        Z = M;
    }

    public final d_2 a() {
        return b;
    }

    public final float b() {
        return c;
    }

    public final l_2 c() {
        return d;
    }

    public final d_2 d() {
        return e;
    }

    public final float e() {
        return f;
    }

    public final d_2 f() {
        return g;
    }

    public final float g() {
        return h;
    }

    public final d_2 h() {
        return i;
    }

    public final float i() {
        return j;
    }

    /**
     * j() returns u, not j. Accessor letters do not match field letters from here on.
     */
    public final d_2 j() {
        return u;
    }

    public final r_2 k() {
        return v;
    }

    public final d_2 l() {
        return C;
    }

    /**
     * Returns J, the value built from 56.0.
     */
    public final float m() {
        return J;
    }

    public final d_2 n() {
        return K;
    }

    public final r_2 o() {
        return L;
    }

    public final d_2 p() {
        return R;
    }

    public final r_2 q() {
        return S_3;
    }

    public final float r() {
        return T;
    }

    public final d_2 s() {
        return U;
    }

    public final r_2 t() {
        return X;
    }

    /**
     * Returns Y, the value built from 72.0.
     */
    public final float u() {
        return Y;
    }
}
