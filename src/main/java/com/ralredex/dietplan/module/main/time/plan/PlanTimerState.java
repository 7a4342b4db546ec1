/*
 * Timer phases with numeric codes: -1 for idle, 1 to 3 for the fasting phases and 11 and 12 for
 * the eating phases. isFasting and isFinished test membership by comparing codes. IDLE is
 * therefore neither fasting nor finished, and EAT is not finished.
 */
package com.ralredex.dietplan.module.main.time.plan;

public enum PlanTimerState {
    IDLE {
        @Override
        public int getType() {
            return -1;
        }
    },
    FASTING {
        @Override
        public int getType() {
            return 1;
        }
    },
    FASTING_FUL {
        @Override
        public int getType() {
            return 2;
        }
    },
    FASTING_OUT {
        @Override
        public int getType() {
            return 3;
        }
    },
    EAT {
        @Override
        public int getType() {
            return 11;
        }
    },
    EAT_OUT {
        @Override
        public int getType() {
            return 12;
        }
    };

    public abstract int getType();

    public final boolean isFasting() {
        return getType() == FASTING.getType() || getType() == FASTING_FUL.getType() || getType() == FASTING_OUT.getType();
    }

    /**
     * Only FASTING_OUT and EAT_OUT count as finished.
     */
    public final boolean isFinished() {
        return getType() == FASTING_OUT.getType() || getType() == EAT_OUT.getType();
    }
}
