// Stand-in for the SDK's init settings and their builder; the init stand-in needs none of the values.
package com.ss.union.gamecommon;

public class a_2 {

    public static class a_3 {

        public a_3 a(String aid) {
            return this;
        }

        public a_3 a(int value) {
            return this;
        }

        public a_3 b(String channel) {
            return this;
        }

        public a_3 a(boolean value) {
            return this;
        }

        public a_3 c(String appName) {
            return this;
        }

        public a_3 d(String companyName) {
            return this;
        }

        public a_3 a(com.ss.union.gamecommon.g.a_2 privacyUpdate, com.ss.union.gamecommon.g.a_2 privacyEffect) {
            return this;
        }

        public a_3 e(String companyAddress) {
            return this;
        }

        public a_2 a() {
            return new a_2();
        }
    }
}
