// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher): a job description and its builder.
package com.firebase.jobdispatcher;

/**
 * Holds what a Builder collected; build() demands a service and a non-empty tag. The lifetime and
 * retry strategy are stored, but the dispatcher here never reads them, unlike the library, where
 * they govern persistence across reboots and rescheduling.
 */
public final class Job {
    final Class<? extends JobService> service;
    final String tag;
    final boolean recurring;
    final int lifetime;
    final Trigger.JobTrigger trigger;
    final RetryStrategy retryStrategy;
    final boolean replaceCurrent;
    final int[] constraints;

    private Job(Builder b) {
        service = b.service;
        tag = b.tag;
        recurring = b.recurring;
        lifetime = b.lifetime;
        trigger = b.trigger;
        retryStrategy = b.retryStrategy;
        replaceCurrent = b.replaceCurrent;
        constraints = b.constraints;
    }

    public static final class Builder {
        private Class<? extends JobService> service;
        private String tag;
        private boolean recurring;
        private int lifetime = Lifetime.UNTIL_NEXT_BOOT;
        private Trigger.JobTrigger trigger = new Trigger.JobTrigger(0, 0);
        private RetryStrategy retryStrategy = RetryStrategy.DEFAULT_LINEAR;
        private boolean replaceCurrent;
        private int[] constraints = new int[0];

        Builder() {
        }

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setRecurring(boolean recurring) {
            this.recurring = recurring;
            return this;
        }

        public Builder setLifetime(int lifetime) {
            this.lifetime = lifetime;
            return this;
        }

        public Builder setTrigger(Trigger.JobTrigger trigger) {
            this.trigger = trigger;
            return this;
        }

        public Builder setRetryStrategy(RetryStrategy retryStrategy) {
            this.retryStrategy = retryStrategy;
            return this;
        }

        public Builder setReplaceCurrent(boolean replaceCurrent) {
            this.replaceCurrent = replaceCurrent;
            return this;
        }

        public Builder setConstraints(int... constraints) {
            this.constraints = constraints.clone();
            return this;
        }

        public Job build() {
            if (service == null || tag == null || tag.isEmpty()) {
                throw new IllegalStateException("A job needs a service and a tag");
            }
            return new Job(this);
        }
    }
}
