// Stand-in for the Cocos2d-x native library: empty.
